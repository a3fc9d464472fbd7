/*
 * Validation predicate that ignores the value passed in and returns the registration form's email
 * check.
 */
package app.model;

public final class EditTextValidator2 implements ValidatedField.Predicate {
    private final RegistrationForm form;

    public EditTextValidator2(RegistrationForm registrationForm) {
        this.form = registrationForm;
    }

    @Override
    public final boolean test(Object obj) {
        boolean valid;
        valid = this.form.isValidEmail();
        return valid;
    }
}
