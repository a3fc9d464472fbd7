/*
 * Dialog button listener that forwards any button press to onManualEntry of the
 * CreateAccountActivity given at construction, ignoring the dialog and button.
 */
package app.model;

import android.content.DialogInterface;

/**
 * @see CreateAccountActivity
 */

public final class ActionBarHideClickListener implements DialogInterface.OnClickListener {

    private CreateAccountActivity activity;

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        activity.onManualEntry();
    }

    public ActionBarHideClickListener(final CreateAccountActivity act) {
        activity = act;
    }
}
