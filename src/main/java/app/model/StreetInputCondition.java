package app.model;

/** The field is left out of validation while {@link RegistrationForm#isStreetInputInactive()} holds. */
public final class StreetInputCondition implements ValidatedField.Condition<Object> {
    private final RegistrationForm form;

    public StreetInputCondition(RegistrationForm registrationForm) {
        this.form = registrationForm;
    }

    @Override
    public final boolean test(Object view) {
        return this.form.isStreetInputInactive();
    }
}
