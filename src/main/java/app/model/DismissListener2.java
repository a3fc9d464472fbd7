/*
 * Dialog button handler that, for any button index, reports confirmation by calling the phone
 * registration callback's onConfirmed method.
 */
package app.model;

import android.content.DialogInterface;

public final class DismissListener2 implements DialogInterface.OnClickListener {
    private final PhoneRegistrationFragment.PhoneCallback callback;

    public DismissListener2(PhoneRegistrationFragment.PhoneCallback phoneCallback) {
        this.callback = phoneCallback;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        this.callback.onConfirmed();
    }
}
