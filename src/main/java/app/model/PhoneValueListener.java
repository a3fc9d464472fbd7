/*
 * Copies the phone EditText's text into PhoneRegistrationFragment.phone through setPhone on every
 * change. Clearing the field leaves phone as it was.
 */
package app.model;

import android.widget.EditText;

final class PhoneValueListener implements FormField.ValueListener {
    private PhoneRegistrationFragment fragment;

    PhoneValueListener(PhoneRegistrationFragment phoneRegistrationFragment) {
        this.fragment = phoneRegistrationFragment;
    }

    @Override
    public final void onValueChanged(Object object) {
        // The phone field's value is an EditText, so this cast matches what the field passes.
        object = (EditText)object;
        PhoneRegistrationFragment.setPhone(this.fragment, ((EditText)object).getText().toString());
    }

    @Override
    public final void onValueCleared(Object object) {
        object = (EditText)object;
    }
}
