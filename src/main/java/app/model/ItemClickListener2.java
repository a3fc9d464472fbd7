/*
 * Dialog button listener that passes the route given at construction to the receiver's
 * onConfirmed, whichever button was pressed.
 */
package app.model;

import android.content.DialogInterface;

public final class ItemClickListener2 implements DialogInterface.OnClickListener {
    private PaymentActivity3.ActionReceiver listener;
    private ParcelableWrapper route;

    public ItemClickListener2(PaymentActivity3.ActionReceiver listener, ParcelableWrapper route) {
        this.listener = listener;
        this.route = route;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        listener.onConfirmed(route);
    }
}
