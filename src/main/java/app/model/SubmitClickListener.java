/*
 * Click listener that ignores the clicked view and calls onCloseClick on the
 * TransactionDialogFragment given at construction.
 */
package app.model;

import android.view.View;

public final class SubmitClickListener implements View.OnClickListener {
    private TransactionDialogFragment fragment;

    public SubmitClickListener(TransactionDialogFragment transactionDialogFragment) {
        this.fragment = transactionDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.onCloseClick();
    }
}
