/*
 * Binds the fragment's initials into an EditText after passing them through
 * DutchTextFormatter.format. A null value sets an empty string and is never formatted.
 */
package app.model;

public final class FormattedTextSetter implements ValidatedField.Binder {
    private NameRegistrationFragment fragment;

    public FormattedTextSetter(NameRegistrationFragment nameRegistrationFragment) {
        this.fragment = nameRegistrationFragment;
    }

    @Override
    public final void bind(java.lang.Object field) {
        NameRegistrationFragment nameRegistrationFragment = this.fragment;
        android.widget.TextView textView = (android.widget.EditText) field;
        java.lang.String initials = nameRegistrationFragment.initials;
        textView.setText(initials == null ? "" : DutchTextFormatter.format(initials));
    }
}
