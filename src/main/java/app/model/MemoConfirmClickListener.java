/*
 * Passes the chosen index and memo, both fixed at construction, back to the activity when the
 * dialog's confirm button is pressed.
 */
package app.model;

import android.content.DialogInterface;

/**
 * Confirm of TransactionListActivity's memo dialog: saves the memo and closes the screen.
 */
public final class MemoConfirmClickListener implements DialogInterface.OnClickListener {
    private TransactionListActivity activity;
    private int index;
    private String memo;

    public MemoConfirmClickListener(TransactionListActivity activity, int index, String memo) {
        this.activity = activity;
        this.index = index;
        this.memo = memo;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The dialog and which arguments are ignored; the stored values go on unchanged.
        this.activity.finishWithSelection(this.index, this.memo);
    }
}
