package app.model;

import android.content.DialogInterface;

/**
 * Closes the signing screen once the dialog saying the phone number is missing is confirmed.
 */
public final class PhoneNumberMissingListener implements DialogInterface.OnClickListener {
    private final SigningActivity activity;

    public PhoneNumberMissingListener(SigningActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        activity.closeSigning();
    }
}
