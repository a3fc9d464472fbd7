package app.model;

import android.content.DialogInterface;

/**
 * Closes the signing screen once the dialog saying no signing method is available is confirmed.
 */
public final class NoMethodsListener implements DialogInterface.OnClickListener {
    private final SigningActivity activity;

    public NoMethodsListener(SigningActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        activity.closeSigning();
    }
}
