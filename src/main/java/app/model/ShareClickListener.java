/*
 * Asks the share fragment's listener to navigate to the PAYMENT_REQUEST_SHARE screen. The clicked
 * view is not used, so the same listener can serve any view.
 */
package app.model;

import android.view.View;

public final class ShareClickListener implements View.OnClickListener {
    private PaymentRequestShareFragment fragment;

    public ShareClickListener(PaymentRequestShareFragment paymentRequestShareFragment) {
        this.fragment = paymentRequestShareFragment;
    }

    public final void onClick(View view) {
        PaymentRequestShareFragment fragment = this.fragment;
        fragment.listener.navigateTo(ActivityCallbacks.Screen.PAYMENT_REQUEST_SHARE);
    }
}
