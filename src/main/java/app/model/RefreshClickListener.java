/*
 * Routes a click to the fragment's showDeleteConfirmation method; the clicked view is ignored and
 * no other state is kept.
 */
package app.model;

import android.view.View;

public final class RefreshClickListener implements View.OnClickListener {
    private PaymentRequestFragment fragment;

    public RefreshClickListener(PaymentRequestFragment paymentRequestFragment) {
        this.fragment = paymentRequestFragment;
    }

    public final void onClick(View view) {
        this.fragment.showDeleteConfirmation();
    }
}
