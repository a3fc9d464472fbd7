package app.model;

import android.content.DialogInterface;

/**
 * Dialog option that reports the fixed value it was built with.
 */
public final class ValueSelectListener implements DialogInterface.OnClickListener {
    private AccountBalanceFragment fragment;
    private int value;

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The clicked index is ignored; each option has its own listener and value.
        this.fragment.onValueSelected(this.value);
    }

    public ValueSelectListener(AccountBalanceFragment accountBalanceFragment, int value) {
        this.fragment = accountBalanceFragment;
        this.value = value;
    }
}
