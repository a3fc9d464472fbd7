package app.model;

import android.view.View;
import android.widget.AdapterView;

/**
 * The one option of a transaction's popup: show the transaction's position in the list.
 */
public final class TransactionPopupItemClickListener implements AdapterView.OnItemClickListener {
    private TransactionListFragment3 fragment;
    private long datePosition;
    private String toAccountNumber;
    private String toAccountName;

    public TransactionPopupItemClickListener(TransactionListFragment3 fragment, long datePosition, String toAccountNumber,
            String toAccountName) {
        this.fragment = fragment;
        this.datePosition = datePosition;
        this.toAccountNumber = toAccountNumber;
        this.toAccountName = toAccountName;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        this.fragment.openTransactionPosition(this.datePosition, this.toAccountNumber, this.toAccountName);
    }
}
