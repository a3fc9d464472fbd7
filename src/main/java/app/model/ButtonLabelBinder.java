package app.model;

public final class ButtonLabelBinder implements ValidatedField.Binder {
    private PhoneRegistrationFragment fragment;

    public ButtonLabelBinder(PhoneRegistrationFragment phoneRegistrationFragment) {
        this.fragment = phoneRegistrationFragment;
    }

    @Override
    public final void bind(java.lang.Object obj) {
        PhoneRegistrationFragment phoneRegistrationFragment = this.fragment;
        android.widget.EditText editText = (android.widget.EditText) obj;
        java.lang.String str = phoneRegistrationFragment.phone;
        // A null or empty phone number prefills "06".
        if (str == null || str.isEmpty()) {
            str = "06";
        }
        editText.setText(str);
    }
}
