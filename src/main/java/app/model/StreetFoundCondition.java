package app.model;

/** The field is left out of validation while {@link RegistrationForm#isStreetFoundInactive()} holds. */
public final class StreetFoundCondition implements ValidatedField.Condition<Object> {
    private final RegistrationForm form;

    public StreetFoundCondition(RegistrationForm registrationForm) {
        this.form = registrationForm;
    }

    @Override
    public final boolean test(Object view) {
        return this.form.isStreetFoundInactive();
    }
}
