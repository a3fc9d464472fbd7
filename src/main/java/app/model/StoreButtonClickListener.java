package app.model;

import android.view.View;

// Store button of the address book entry: saves the entry.
public final class StoreButtonClickListener implements View.OnClickListener {
    private final EditAddressBookItemFragment fragment;

    public StoreButtonClickListener(EditAddressBookItemFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.saveEntry();
    }
}
