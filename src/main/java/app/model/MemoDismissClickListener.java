/*
 * A stateless, single shared listener. It hands dismissal of the memo dialog to a static method on
 * TransactionListActivity.
 */
package app.model;

import android.content.DialogInterface;

/**
 * Cancel of TransactionListActivity's memo dialog.
 */
public final class MemoDismissClickListener implements DialogInterface.OnClickListener {
    public static final MemoDismissClickListener INSTANCE = new MemoDismissClickListener();

    private MemoDismissClickListener() {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        TransactionListActivity.dismissDialog(dialog);
    }
}
