/*
 * Binds the fragment's givenName value into the given EditText, reading the value at the moment
 * bind is called.
 */
package app.model;

public final class SecondaryTextSetter implements ValidatedField.Binder {
    private NameRegistrationFragment fragment;

    public SecondaryTextSetter(NameRegistrationFragment nameRegistrationFragment) {
        this.fragment = nameRegistrationFragment;
    }

    @Override
    public final void bind(java.lang.Object field) {
        ((android.widget.EditText) field).setText(this.fragment.givenName);
    }
}
