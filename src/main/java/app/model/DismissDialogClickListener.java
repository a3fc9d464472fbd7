/*
 * Handles a dialog button press by calling TransactionListFragment2.onDismissDialog; the button
 * identifier is ignored, so any button it is registered for triggers the same call.
 */
package app.model;

import android.content.DialogInterface;

public final class DismissDialogClickListener implements android.content.DialogInterface.OnClickListener {
    private TransactionListFragment2 fragment;

    public DismissDialogClickListener(TransactionListFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.fragment.onDismissDialog();
    }
}
