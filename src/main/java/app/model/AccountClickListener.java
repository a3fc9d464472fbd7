/*
 * Click listener that passes the StringRecord captured at construction to the adapter's
 * listener.onBankClick; the clicked view is ignored, and listener is read on each click.
 */
package app.model;

import android.view.View;
import android.view.View.OnClickListener;

public final class AccountClickListener implements OnClickListener {
    private BankCursorAdapter adapter;
    private StringRecord item;

    @Override
    public final void onClick(View view) {
        this.adapter.listener.onBankClick(this.item);
    }

    public AccountClickListener(BankCursorAdapter bankCursorAdapter, StringRecord stringRecord) {
        this.adapter = bankCursorAdapter;
        this.item = stringRecord;
    }
}
