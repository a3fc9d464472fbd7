/*
 * Dialog button listener that reports any click to a PaymentActivity3.ActionReceiver as a
 * dismissal, whichever button was pressed.
 */
package app.model;

import android.content.DialogInterface;

public final class DismissClickListener3 implements DialogInterface.OnClickListener {
    private PaymentActivity3.ActionReceiver listener;

    public DismissClickListener3(PaymentActivity3.ActionReceiver listener) {
        this.listener = listener;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        listener.onDismissed();
    }
}
