/*
 * Dialog button listener that calls openExternal on the CreateAccountActivity2 it was built with,
 * for any button press on the dialog.
 */
package app.model;

import android.content.DialogInterface;

/**
 * @see CreateAccountActivity2
 */

public final class LogoClickListener implements DialogInterface.OnClickListener {

    private CreateAccountActivity2 activity;

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        activity.openExternal();
    }

    public LogoClickListener(final CreateAccountActivity2 act) {
        activity = act;
    }
}
