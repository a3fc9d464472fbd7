/*
 * Binds the fragment's partnerSurname value into the given EditText, reading the value at the
 * moment bind is called.
 */
package app.model;

public final class TertiaryTextSetter implements ValidatedField.Binder {
    private NameRegistrationFragment fragment;

    public TertiaryTextSetter(NameRegistrationFragment nameRegistrationFragment) {
        this.fragment = nameRegistrationFragment;
    }

    @Override
    public final void bind(java.lang.Object view) {
        ((android.widget.EditText) view).setText(this.fragment.partnerSurname);
    }
}
