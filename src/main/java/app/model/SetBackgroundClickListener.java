package app.model;

import android.view.View;
import android.view.View.OnClickListener;

public final class SetBackgroundClickListener implements OnClickListener {
    private TransactionAdapter adapter;
    private int resId;

    public SetBackgroundClickListener(TransactionAdapter transactionAdapter, int i) {
        this.adapter = transactionAdapter;
        this.resId = i;
    }

    @Override
    public final void onClick(View view) {
        // Passes the int captured at construction to updateVisibilityAt; the clicked view is
        // ignored.
        this.adapter.updateVisibilityAt(this.resId);
    }
}
