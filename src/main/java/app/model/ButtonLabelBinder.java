/*
 * Fills an EditText with the fragment's phone value, or with "06" when that value is null or
 * empty, so the field is never left blank by this binder.
 */
package app.model;

public final class ButtonLabelBinder implements ValidatedField.Binder {
    private PhoneRegistrationFragment fragment;

    public ButtonLabelBinder(PhoneRegistrationFragment phoneRegistrationFragment) {
        this.fragment = phoneRegistrationFragment;
    }

    @Override
    public final void bind(java.lang.Object view) {
        android.widget.EditText editText = (android.widget.EditText) view;
        java.lang.String phone = this.fragment.phone;
        if (phone == null || phone.isEmpty()) {
            phone = "06";
        }
        editText.setText(phone);
    }
}
