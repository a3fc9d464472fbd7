/*
 * Relays a view click to the edit fragment's notifyListener, using the fragment passed in at
 * construction.
 */
package app.model;

import android.view.View;

public final class BackClickListener3 implements View.OnClickListener {

    private EditAddressBookItemFragment fragment;

    public BackClickListener3(final EditAddressBookItemFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(final View view) {
        fragment.notifyListener();
    }
}
