package app.model;

import android.view.View;
import android.view.View.OnClickListener;

public final class WriteClickListener2 implements OnClickListener {
    private TransactionRowAdapter adapter;
    private long id;
    private String value;
    private String extra;

    public WriteClickListener2(TransactionRowAdapter transactionRowAdapter, long j, String str, String str2) {
        this.adapter = transactionRowAdapter;
        this.id = j;
        this.value = str;
        this.extra = str2;
    }

    @Override
    public final void onClick(View view) {
        // Forwards the id and both strings captured at construction to adapter.write; the clicked
        // view is ignored.
        this.adapter.write(this.id, this.value, this.extra);
    }
}
