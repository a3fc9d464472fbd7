package app.model;

import android.content.DialogInterface;

/**
 * Passes the settings captured at construction to the retry activity, whichever button is pressed.
 */
public final class AuthenticationConfirmClickListener implements DialogInterface.OnClickListener {
    private RetryActivity retry;
    private Settings2 settings;

    public AuthenticationConfirmClickListener(RetryActivity retry, Settings2 settings) {
        this.retry = retry;
        this.settings = settings;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.retry.handleConfirmation(this.settings);
    }
}
