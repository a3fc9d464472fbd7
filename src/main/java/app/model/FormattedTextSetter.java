package app.model;

public final class FormattedTextSetter implements ValidatedField.Binder {
    private NameRegistrationFragment fragment;

    public FormattedTextSetter(NameRegistrationFragment nameRegistrationFragment) {
        this.fragment = nameRegistrationFragment;
    }

    @Override
    public final void bind(java.lang.Object obj) {
        NameRegistrationFragment nameRegistrationFragment = this.fragment;
        // The field must be an EditText or the cast throws. A null unformattedText clears the
        // field; otherwise the DutchTextFormatter output is shown.
        android.widget.TextView textView = (android.widget.EditText) obj;
        java.lang.String str = nameRegistrationFragment.initials;
        textView.setText(str == null ? "" : DutchTextFormatter.format(str));
    }
}
