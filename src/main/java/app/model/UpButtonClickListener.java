package app.model;

import android.view.View;

// Up button of the address book entry: tells the host that editing is done.
public final class UpButtonClickListener implements View.OnClickListener {
    private final EditAddressBookItemFragment fragment;

    public UpButtonClickListener(EditAddressBookItemFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.notifyListener();
    }
}
