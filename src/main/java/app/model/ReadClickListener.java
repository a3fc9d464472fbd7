/*
 * Dialog button handler that passes the position and flag captured at construction to the
 * adapter's onVisibilityConfirmed, so both values are fixed when the dialog is built, not read at
 * click time.
 */
package app.model;

import android.content.DialogInterface;

public final class ReadClickListener implements DialogInterface.OnClickListener {
    private AccountListAdapter3 adapter;

    private int position;

    private boolean flag;

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.adapter.onVisibilityConfirmed(this.position, this.flag);
    }

    public ReadClickListener(AccountListAdapter3 adapter, int position, boolean flag) {
        this.adapter = adapter;
        this.position = position;
        this.flag = flag;
    }
}
