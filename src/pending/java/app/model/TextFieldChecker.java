package app.model;

public final class TextFieldChecker implements ValidatedField.Validator {
    private IdealConfirmationFragment fragment;

    public TextFieldChecker(IdealConfirmationFragment idealConfirmationFragment) {
        this.fragment = idealConfirmationFragment;
    }

    @Override
    public final boolean isValid(Object input) {
        IdealConfirmationFragment idealConfirmationFragment = this.fragment;
        return idealConfirmationFragment.isInputValid();
    }
}
