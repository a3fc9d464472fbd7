package app.model;

import android.content.DialogInterface;

/**
 * Cancels enabling the balance display: unchecks the display row, whose listener then stores the
 * flag as off.
 */
final class DisplayEnableCancelListener implements DialogInterface.OnClickListener {
    private final AccountBalanceFragment fragment;

    DisplayEnableCancelListener(AccountBalanceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        fragment.displayRow.setChecked(false);
    }
}
