/*
 * Each click calls showPreviousTransaction on the transaction list fragment; the clicked view is
 * not used.
 */
package app.model;

import android.view.View;

public final class ClickDismissListener implements View.OnClickListener
{

    private TransactionListFragment3 fragment;

    public ClickDismissListener(TransactionListFragment3 fragment){
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.showPreviousTransaction();
    }
}
