package app.model;

public final class TextValidator2 implements ValidatedField.Condition {
    private final RegistrationForm form;

    public TextValidator2(RegistrationForm registrationForm) {
        this.form = registrationForm;
    }

    @Override
    public final boolean test(Object obj) {
        boolean valid;
        // The result is the form's isStreetFoundInactive(), the field's condition; the passed object is not inspected.
        valid = this.form.isStreetFoundInactive();
        return valid;
    }
}
