package app.model;

import android.widget.EditText;

public final class SignatureTextBinder implements ValidatedField.Setter {
    private final NameRegistrationFragment fragment;

    public SignatureTextBinder(NameRegistrationFragment nameRegistrationFragment) {
        this.fragment = nameRegistrationFragment;
    }

    /**
     * Copies the fragment's signature into the EditText, replacing any text already there.
     */
    @Override
    public final void accept(Object obj) {
        ((EditText) obj).setText(this.fragment.signature);
    }
}
