/*
 * Click listener that calls TransferFormFragment.confirmPayment on every click; the clicked view
 * itself is never inspected.
 */
package app.model;

import android.view.View;

public final class PopupBackgroundClickListener implements View.OnClickListener {
    private TransferFormFragment fragment;

    public PopupBackgroundClickListener(TransferFormFragment transferFormFragment) {
        this.fragment = transferFormFragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.confirmPayment();
    }
}
