package app.model;

import android.content.DialogInterface;

/**
 * OK button of the dialog that reports the new PIN: closes the choose-new-PIN step.
 */
public final class PinChangedListener implements DialogInterface.OnClickListener {
    private AccountActions accountActions;

    public PinChangedListener(AccountActions accountActions) {
        this.accountActions = accountActions;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.accountActions.closeChooseNewPin();
    }
}
