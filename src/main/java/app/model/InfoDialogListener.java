/*
 * A dialog click listener that asks the given payment activity to show its popup.
 */
package app.model;

import android.content.DialogInterface;

public final class InfoDialogListener implements DialogInterface.OnClickListener {
    private final PaymentActivity activity;

    public InfoDialogListener(PaymentActivity paymentActivity) {
        this.activity = paymentActivity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // which is not checked, so every button of the dialog leads here.
        this.activity.showPopup();
    }
}
