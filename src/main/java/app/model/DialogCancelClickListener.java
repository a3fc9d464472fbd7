/*
 * Dialog button listener that passes the CreateAccountActivity given at construction to
 * ExternalIntents.openAppSettings whenever any of the dialog's buttons is pressed.
 */
package app.model;

import android.content.DialogInterface;

/**
 * @see CreateAccountActivity
 */

public final class DialogCancelClickListener implements DialogInterface.OnClickListener {

    private CreateAccountActivity activity;

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        ExternalIntents.openAppSettings(activity);
    }

    public DialogCancelClickListener(final CreateAccountActivity act) {
        activity = act;
    }
}
