/*
 * Dialog button handler that asks the account list adapter to refresh its list; the pressed button
 * index is ignored, so every button wired to it refreshes.
 */
package app.model;

import android.content.DialogInterface;

public final class DismissClickListener7 implements DialogInterface.OnClickListener {
    private AccountListAdapter3 adapter;

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.adapter.refreshList();
    }

    public DismissClickListener7(AccountListAdapter3 adapter) {
        this.adapter = adapter;
    }
}
