/*
 * Dialog button listener that forwards the stored account id to AccountActions.confirm for any
 * click, ignoring which button was pressed.
 */
package app.model;

import android.content.DialogInterface;

public final class ConfirmClickListener2 implements DialogInterface.OnClickListener {
    private AccountActions accountActions;
    private String accountId;

    public ConfirmClickListener2(AccountActions accountActions, String str) {
        this.accountActions = accountActions;
        this.accountId = str;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        this.accountActions.confirm(this.accountId);
    }
}
