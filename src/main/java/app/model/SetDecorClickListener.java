/*
 * On click, calls adapter.bindRow with the int captured at construction; the clicked view is
 * ignored, so the position is fixed when the listener is created.
 */
package app.model;

import android.view.View;
import android.view.View.OnClickListener;

public final class SetDecorClickListener implements OnClickListener {
    private TransactionAdapter adapter;
    private int position;

    public SetDecorClickListener(TransactionAdapter transactionAdapter, int i) {
        this.adapter = transactionAdapter;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        this.adapter.bindRow(this.position);
    }
}
