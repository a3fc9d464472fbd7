/*
 * Binder that copies the fragment's stored surname into the given EditText, replacing its current
 * text.
 */
package app.model;

import android.widget.EditText;

public final class TextBinder implements ValidatedField.Binder {
    private final NameRegistrationFragment fragment;

    public TextBinder(NameRegistrationFragment nameRegistrationFragment) {
        this.fragment = nameRegistrationFragment;
    }

    @Override
    public final void bind(Object field) {
        ((EditText) field).setText(this.fragment.surname);
    }
}
