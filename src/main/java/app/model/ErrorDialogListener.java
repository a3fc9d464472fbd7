package app.model;

import android.content.DialogInterface;

/**
 * Resumes signing once the signing error dialog is confirmed: the input opens again for the restarted signing.
 */
public final class ErrorDialogListener implements DialogInterface.OnClickListener {
    private final SigningActivity activity;

    public ErrorDialogListener(SigningActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        activity.resumeSigning();
    }
}
