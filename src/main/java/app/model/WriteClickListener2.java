package app.model;

import android.view.View;
import android.view.View.OnClickListener;

public final class WriteClickListener2 implements OnClickListener {
    private TransactionAdapter adapter;
    private long id;
    private String value;
    private String extra;

    public WriteClickListener2(TransactionAdapter transactionAdapter, long id, String value, String extra) {
        this.adapter = transactionAdapter;
        this.id = id;
        this.value = value;
        this.extra = extra;
    }

    @Override
    public final void onClick(View view) {
        // Forwards the id and both strings captured at construction to adapter.setCategory; the clicked
        // view is ignored.
        this.adapter.setCategory(this.id, this.value, this.extra);
    }
}
