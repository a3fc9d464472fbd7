/*
 * Reads the amount from the fragment's amount input, calling getAmount with true, and passes it to
 * the fragment's activity through onAmountChanged.
 */
package app.model;

import android.view.View;

public final class SubmitClickListener2 implements View.OnClickListener {

    private PaymentRequestFragment2 fragment;

    public SubmitClickListener2(PaymentRequestFragment2 paymentRequestFragment2) {
        this.fragment = paymentRequestFragment2;
    }

    public final void onClick(View view) {
        PaymentRequestFragment2 fragment = this.fragment;
        fragment.activity.onAmountChanged(fragment.amountInput.getAmount(true));
    }
}
