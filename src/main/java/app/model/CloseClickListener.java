/*
 * Forwards any click to the share fragment's listener by calling onDoneSelected, and keeps no
 * state other than the fragment reference.
 */
package app.model;

import android.view.View;

public final class CloseClickListener implements View.OnClickListener {
    private PaymentRequestShareFragment fragment;

    public CloseClickListener(PaymentRequestShareFragment paymentRequestShareFragment) {
        this.fragment = paymentRequestShareFragment;
    }

    public final void onClick(View view) {
        this.fragment.listener.onDoneSelected();
    }
}
