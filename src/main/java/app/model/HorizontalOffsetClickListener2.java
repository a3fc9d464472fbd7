/*
 * Relays a view click to the edit fragment's saveEntry, using the fragment passed in at
 * construction.
 */
package app.model;

import android.view.View;

public final class HorizontalOffsetClickListener2 implements View.OnClickListener {

    private EditAddressBookItemFragment fragment;

    public HorizontalOffsetClickListener2(final EditAddressBookItemFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(final View view) {
        fragment.saveEntry();
    }
}
