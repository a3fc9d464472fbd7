package app.model;

public final class EditTextValidator2 implements ValidatedField.Condition {
    private final RegistrationForm form;

    public EditTextValidator2(RegistrationForm registrationForm) {
        this.form = registrationForm;
    }

    @Override
    public final boolean test(Object obj) {
        boolean valid;
        // The result is the form's isCityInputInactive(), the field's condition; the passed object is not inspected.
        valid = this.form.isCityInputInactive();
        return valid;
    }
}
