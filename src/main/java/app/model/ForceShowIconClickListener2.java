/*
 * Dialog button listener that calls onForceShowIconClick on the RegistrationActivity given at
 * construction, for any button, ignoring the dialog argument.
 */
package app.model;

import android.content.DialogInterface;

/**
 * @see RegistrationActivity
 */

public final class ForceShowIconClickListener2 implements DialogInterface.OnClickListener {

    private RegistrationActivity activity;

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        activity.onForceShowIconClick();
    }

    public ForceShowIconClickListener2(final RegistrationActivity act) {
        activity = act;
    }
}
