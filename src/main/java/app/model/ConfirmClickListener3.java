/*
 * Dialog click handler holding an account screen and an account number; on whichever button it is
 * attached to, it asks that screen to delete the account.
 */
package app.model;

import android.content.DialogInterface;

public final class ConfirmClickListener3 implements DialogInterface.OnClickListener {
    private Psd2AccountActivity account;
    private String accountNumber;

    public ConfirmClickListener3(Psd2AccountActivity account, String accountNumber) {
        this.account = account;
        this.accountNumber = accountNumber;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.account.deleteAccount(this.accountNumber);
    }
}
