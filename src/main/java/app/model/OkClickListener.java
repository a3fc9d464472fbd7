package app.model;

import android.content.DialogInterface;

/**
 * OK of the dialog that refuses a visibility change: the list is redrawn, which puts the row's
 * check box back to the account's real state.
 */
public final class OkClickListener implements DialogInterface.OnClickListener {
    private AccountListAdapter3 adapter;

    public OkClickListener(AccountListAdapter3 adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.adapter.refreshList();
    }
}
