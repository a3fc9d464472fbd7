/*
 * Validation condition whose test ignores its input and returns the held fragment's
 * isEmailDisabled result, so the outcome depends only on the fragment's state at the moment of the
 * check.
 */
package app.model;

public final class TextFieldChecker implements ValidatedField.Condition<Object> {
    private IdealConfirmationFragment fragment;

    public TextFieldChecker(IdealConfirmationFragment idealConfirmationFragment) {
        this.fragment = idealConfirmationFragment;
    }

    @Override
    public final boolean test(Object input) {
        IdealConfirmationFragment idealConfirmationFragment = this.fragment;
        return idealConfirmationFragment.isEmailDisabled();
    }
}
