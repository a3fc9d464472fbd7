/*
 * Click listener that passes the button, id, label and value, all captured at construction, to
 * adapter.setCategoryButton.
 */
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

    public ImageButtonClickListener(TransactionAdapter transactionAdapter, ImageButton imageButton, long id, String label, String value) {
        this.adapter = transactionAdapter;
        this.button = imageButton;
        this.id = id;
        this.label = label;
        this.value = value;
    }

    @Override
    public final void onClick(View view) {
        // The captured button is passed, not the clicked view, so the two can be different views.
        this.adapter.setCategoryButton(this.button, this.id, this.label, this.value);
    }
}
