/*
 * A dialog click listener that ignores which dialog and button fired and always calls
 * handleShortcut on its handler.
 */
package app.model;

import android.content.DialogInterface;

public final class ShortcutClickListener implements DialogInterface.OnClickListener {
    private ShortcutHandler shortcutHandler;

    public ShortcutClickListener(ShortcutHandler handler) {
        shortcutHandler = handler;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        shortcutHandler.handleShortcut();
    }
}
