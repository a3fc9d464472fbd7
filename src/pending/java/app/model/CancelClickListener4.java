/*
 * Turns a press on the dialog button it is registered for into
 * AccountOverviewFragment.onCancelClick, discarding both the dialog reference and the button
 * identifier.
 */
package app.model;

import android.content.DialogInterface;

public final class CancelClickListener4 implements android.content.DialogInterface.OnClickListener {
    private AccountOverviewFragment fragment;

    public CancelClickListener4(AccountOverviewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.fragment.onCancelClick();
    }
}
