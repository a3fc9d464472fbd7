package app.model;

/** The field is left out of validation while {@link RegistrationForm#isCityFoundInactive()} holds. */
public final class CityFoundCondition implements ValidatedField.Condition<Object> {
    private final RegistrationForm form;

    public CityFoundCondition(RegistrationForm registrationForm) {
        this.form = registrationForm;
    }

    @Override
    public final boolean test(Object view) {
        return this.form.isCityFoundInactive();
    }
}
