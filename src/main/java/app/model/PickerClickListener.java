/*
 * Routes a click to onPaymentDetailsLoaded on the payment request fragment; the clicked view
 * itself is ignored.
 */
package app.model;

import android.view.View;

public final class PickerClickListener implements View.OnClickListener {
    private PaymentRequestFragment fragment;

    public PickerClickListener(PaymentRequestFragment paymentRequestFragment) {
        this.fragment = paymentRequestFragment;
    }

    public final void onClick(View view) {
        this.fragment.onPaymentDetailsLoaded();
    }
}
