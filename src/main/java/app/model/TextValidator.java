package app.model;

public final class TextValidator implements ValidatedField.Condition {
    private final RegistrationForm form;

    public TextValidator(RegistrationForm registrationForm) {
        this.form = registrationForm;
    }

    @Override
    public final boolean test(Object obj) {
        boolean valid;
        // The result is the form's isCityFoundInactive(), the field's condition; the passed object is not inspected.
        valid = this.form.isCityFoundInactive();
        return valid;
    }
}
