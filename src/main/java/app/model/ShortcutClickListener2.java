/*
 * Dialog click handler that calls setShortcut on the given AccountActions for any clicked button,
 * ignoring the dialog and which button.
 */
package app.model;

import android.content.DialogInterface;

public final class ShortcutClickListener2 implements DialogInterface.OnClickListener {
    private AccountActions accountActions;

    public ShortcutClickListener2(AccountActions accountActions) {
        this.accountActions = accountActions;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.accountActions.setShortcut();
    }
}
