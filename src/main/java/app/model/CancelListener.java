/*
 * Dialog button handler that, on any click and regardless of the button index, asks the
 * registration form to clear its address.
 */
package app.model;

import android.content.DialogInterface;

public final class CancelListener implements DialogInterface.OnClickListener {
    private final RegistrationForm form;

    public CancelListener(RegistrationForm registrationForm) {
        this.form = registrationForm;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        this.form.clearAddress();
    }
}
