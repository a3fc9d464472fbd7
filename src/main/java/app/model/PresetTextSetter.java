/*
 * Binds the fragment's partnerInsertion value into the given EditText, reading the value at the
 * moment bind is called.
 */
package app.model;

public final class PresetTextSetter implements ValidatedField.Binder {
    private NameRegistrationFragment fragment;

    public PresetTextSetter(NameRegistrationFragment nameRegistrationFragment) {
        this.fragment = nameRegistrationFragment;
    }

    @Override
    public final void bind(java.lang.Object field) {
        ((android.widget.EditText) field).setText(this.fragment.partnerInsertion);
    }
}
