/*
 * A dialog click listener that ignores which dialog and button fired and always calls
 * handleForceIcon on its handler.
 */
package app.model;

import android.content.DialogInterface;

public final class ForceShowIconClickListener implements DialogInterface.OnClickListener {
    private ForceIconHandler forceIconHandler;

    public ForceShowIconClickListener(ForceIconHandler handler) {
        forceIconHandler = handler;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        forceIconHandler.handleForceIcon();
    }
}
