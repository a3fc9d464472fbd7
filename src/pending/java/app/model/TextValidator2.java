/*
 * Validation predicate that ignores the value passed in and returns the registration form's date
 * check.
 */
package app.model;

public final class TextValidator2 implements ValidatedField.Predicate {
    private final RegistrationForm form;

    public TextValidator2(RegistrationForm registrationForm) {
        this.form = registrationForm;
    }

    @Override
    public final boolean test(Object obj) {
        boolean valid;
        valid = this.form.isValidDate();
        return valid;
    }
}
