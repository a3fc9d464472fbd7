package app.model;

import android.content.DialogInterface;

/**
 * The cancel button of the hide-account dialog: puts the row's switch back.
 */
public final class ValueSelectListener implements DialogInterface.OnClickListener {
    private AccountListAdapter3 fragment;
    private int value;

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The clicked index is ignored; each option has its own listener and value.
        this.fragment.restoreVisibility(this.value);
    }

    public ValueSelectListener(AccountListAdapter3 fragment, int value) {
        this.fragment = fragment;
        this.value = value;
    }
}
