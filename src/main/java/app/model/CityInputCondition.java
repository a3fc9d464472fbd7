package app.model;

/** The field is left out of validation while {@link RegistrationForm#isCityInputInactive()} holds. */
public final class CityInputCondition implements ValidatedField.Condition<Object> {
    private final RegistrationForm form;

    public CityInputCondition(RegistrationForm registrationForm) {
        this.form = registrationForm;
    }

    @Override
    public final boolean test(Object view) {
        return this.form.isCityInputInactive();
    }
}
