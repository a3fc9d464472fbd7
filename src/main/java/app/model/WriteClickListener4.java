/*
 * Dialog button handler that delivers the transaction captured at construction to the savings goal
 * callback; the pressed button index is ignored, so any button wired to it submits the same
 * transaction.
 */
package app.model;

import android.content.DialogInterface;

public final class WriteClickListener4 implements DialogInterface.OnClickListener {
    private SavingsGoalFragment.TransactionCallback callback;

    private Transaction transaction;

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.callback.onTransaction(this.transaction);
    }

    public WriteClickListener4(SavingsGoalFragment.TransactionCallback callback, Transaction transaction) {
        this.callback = callback;
        this.transaction = transaction;
    }
}
