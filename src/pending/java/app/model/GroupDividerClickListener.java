/*
 * Dialog button listener that forwards any button press to onGroupDividerClick of the
 * RegistrationActivity2 supplied at construction, ignoring which button fired.
 */
package app.model;

import android.content.DialogInterface;

/**
 * @see RegistrationActivity2
 */

public final class GroupDividerClickListener implements DialogInterface.OnClickListener {

    private RegistrationActivity2 activity;

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        activity.onGroupDividerClick();
    }

    public GroupDividerClickListener(final RegistrationActivity2 act) {
        activity = act;
    }
}
