/*
 * Validation predicate that ignores the value passed in and returns the registration form's phone
 * check.
 */
package app.model;

public final class EditTextValidator3 implements ValidatedField.Predicate {
    private final RegistrationForm form;

    public EditTextValidator3(RegistrationForm registrationForm) {
        this.form = registrationForm;
    }

    @Override
    public final boolean test(Object obj) {
        boolean valid;
        valid = this.form.isValidPhone();
        return valid;
    }
}
