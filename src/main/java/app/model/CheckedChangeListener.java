/*
 * Toggles the captured id in the adapter's selection on each change of the checkbox. The isChecked
 * value is ignored, so every change, including one made by setChecked in code, flips the selection
 * once.
 */
package app.model;

import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;

public final class CheckedChangeListener implements OnCheckedChangeListener {
    private TransactionCursorAdapter4 adapter;
    private long id;

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        this.adapter.toggleSelection(this.id);
    }

    public CheckedChangeListener(TransactionCursorAdapter4 transactionCursorAdapter4, long id) {
        this.adapter = transactionCursorAdapter4;
        this.id = id;
    }
}
