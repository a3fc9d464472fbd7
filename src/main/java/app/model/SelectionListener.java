/*
 * Forwards a list item click to the AccountPickerFragment, pairing the clicked row index with the
 * position and Size fixed when the listener was built.
 */
package app.model;

import android.view.View;
import android.widget.AdapterView;

public final class SelectionListener implements AdapterView.OnItemClickListener {
    private AccountPickerFragment picker;
    private int position;
    private Size size;

    public SelectionListener(AccountPickerFragment picker, int position, Size size) {
        this.picker = picker;
        this.position = position;
        this.size = size;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View v, int pos, long id) {
        this.picker.onOptionSelected(this.position, this.size, pos);
    }
}
