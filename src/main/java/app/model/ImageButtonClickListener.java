package app.model;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageButton;

public final class ImageButtonClickListener implements OnClickListener {
    private TransactionAdapter adapter;
    private ImageButton button;
    private long id;
    private String label;
    private String value;

    public ImageButtonClickListener(TransactionAdapter transactionAdapter, ImageButton imageButton, long j, String str, String str2) {
        this.adapter = transactionAdapter;
        this.button = imageButton;
        this.id = j;
        this.label = str;
        this.value = str2;
    }

    @Override
    public final void onClick(View view) {
        // Passes the stored button rather than the clicked view, together with the id, label and
        // value captured at construction.
        this.adapter.setCategoryButton(this.button, this.id, this.label, this.value);
    }
}
