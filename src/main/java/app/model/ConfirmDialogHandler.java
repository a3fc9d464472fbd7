package app.model;

import android.content.DialogInterface;

// OK button of the mobile payment settings' confirm dialog: goes on to the payments app.
public final class ConfirmDialogHandler implements DialogInterface.OnClickListener {
    private final MobilePaymentSettings settings;

    public ConfirmDialogHandler(MobilePaymentSettings settings) {
        this.settings = settings;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        settings.openMobilePayments();
    }
}
