/*
 * Binder that copies the fragment's insertion value into the given EditText, replacing its current
 * text.
 */
package app.model;

import android.widget.EditText;

public final class SignatureTextBinder implements ValidatedField.Binder {
    private final NameRegistrationFragment fragment;

    public SignatureTextBinder(NameRegistrationFragment nameRegistrationFragment) {
        this.fragment = nameRegistrationFragment;
    }

    @Override
    public final void bind(Object field) {
        ((EditText) field).setText(this.fragment.insertion);
    }
}
