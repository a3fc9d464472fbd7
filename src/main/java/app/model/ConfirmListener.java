/*
 * Dialog button handler that, whatever button index it receives, asks the registration form to
 * fill its address from the main account.
 */
package app.model;

import android.content.DialogInterface;

public final class ConfirmListener implements DialogInterface.OnClickListener {
    private final RegistrationForm form;

    public ConfirmListener(RegistrationForm registrationForm) {
        this.form = registrationForm;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        this.form.fillMainAccountAddress();
    }
}
