package app.model;

import android.content.DialogInterface;

/**
 * Closes the signing screen once its error dialog is confirmed.
 */
public final class ErrorDismissListener implements DialogInterface.OnClickListener {
    private final SigningActivity activity;

    public ErrorDismissListener(SigningActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        activity.closeAfterError();
    }
}
