/*
 * Dialog button handler: for whichever button is pressed, it asks the given LauncherActivity3 to
 * show the profile that was passed in at construction.
 */
package app.model;

import android.content.DialogInterface;

public final class AuthenticationConfirmClickListener implements DialogInterface.OnClickListener {
    private LauncherActivity3 retry;
    private ProfileRecord2 settings;

    public AuthenticationConfirmClickListener(LauncherActivity3 retry, ProfileRecord2 settings) {
        this.retry = retry;
        this.settings = settings;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.retry.showProfile(this.settings);
    }
}
