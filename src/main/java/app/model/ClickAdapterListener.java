/*
 * Each click calls showNextTransaction on the transaction list fragment; the clicked view is not
 * used.
 */
package app.model;

import android.view.View;

public final class ClickAdapterListener implements View.OnClickListener
{

    private TransactionListFragment3 fragment;

    public ClickAdapterListener(TransactionListFragment3 fragment){
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.showNextTransaction();
    }
}
