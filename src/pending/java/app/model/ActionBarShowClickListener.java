/*
 * Dialog button listener that calls onActionBarShowClick on the CreateAccountActivity2 it was
 * constructed with, whichever button of the dialog was pressed.
 */
package app.model;

import android.content.DialogInterface;

/**
 * @see CreateAccountActivity2
 */

public final class ActionBarShowClickListener implements DialogInterface.OnClickListener {

    private CreateAccountActivity2 activity;

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        activity.onActionBarShowClick();
    }

    public ActionBarShowClickListener(final CreateAccountActivity2 act) {
        activity = act;
    }
}
