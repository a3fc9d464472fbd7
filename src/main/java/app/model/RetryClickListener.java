/*
 * Dialog button listener that asks a PaymentActivity3.ActionReceiver to refresh, whichever button
 * triggered the click.
 */
package app.model;

import android.content.DialogInterface;

public final class RetryClickListener implements DialogInterface.OnClickListener {
    private PaymentActivity3.ActionReceiver listener;

    public RetryClickListener(PaymentActivity3.ActionReceiver listener) {
        this.listener = listener;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        listener.refresh();
    }
}
