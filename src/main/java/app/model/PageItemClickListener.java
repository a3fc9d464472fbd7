/*
 * Passes the position of a tapped list item to the scanned data fragment's onItemSelected. The
 * clicked view and the row id are ignored.
 */
package app.model;

import android.widget.AdapterView;
import android.view.View;

public final class PageItemClickListener implements AdapterView.OnItemClickListener {
    private ScannedDataFragment fragment;

    public PageItemClickListener(ScannedDataFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        fragment.onItemSelected(position);
    }
}
