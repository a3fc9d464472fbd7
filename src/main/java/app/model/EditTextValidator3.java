package app.model;

public final class EditTextValidator3 implements ValidatedField.Condition {
    private final RegistrationForm form;

    public EditTextValidator3(RegistrationForm registrationForm) {
        this.form = registrationForm;
    }

    @Override
    public final boolean test(Object obj) {
        boolean valid;
        // The result is the form's isStreetInputInactive(), the field's condition; the passed object is not inspected.
        valid = this.form.isStreetInputInactive();
        return valid;
    }
}
