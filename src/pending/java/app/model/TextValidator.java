/*
 * Validation predicate that ignores the value passed in and returns the registration form's name
 * check.
 */
package app.model;

public final class TextValidator implements ValidatedField.Predicate {
    private final RegistrationForm form;

    public TextValidator(RegistrationForm registrationForm) {
        this.form = registrationForm;
    }

    @Override
    public final boolean test(Object obj) {
        boolean valid;
        valid = this.form.isValidName();
        return valid;
    }
}
