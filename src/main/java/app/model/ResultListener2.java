package app.model;

import android.content.DialogInterface;

/**
 * Hands the error code of the dialog back as the activity's result.
 */
public final class ResultListener2 implements DialogInterface.OnClickListener {
    private final PaymentActivity activity;
    private final int code;

    public ResultListener2(PaymentActivity paymentActivity, int code) {
        this.activity = paymentActivity;
        this.code = code;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.activity.sendResultCode(this.code);
    }
}
