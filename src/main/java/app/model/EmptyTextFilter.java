/*
 * ValidatedField condition that passes when the switching fragment's switch is off, ignoring the
 * item.
 */
package app.model;

public final class EmptyTextFilter implements ValidatedField.Condition {
    private ProductFeatureSwitchingFragment fragment;

    public EmptyTextFilter(ProductFeatureSwitchingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean test(Object item) {
        ProductFeatureSwitchingFragment fragment = this.fragment;
        DescriptionRow iban = (DescriptionRow) item;

        boolean isDisabled = !fragment.switchEnabled;

        if (isDisabled) {
            // Each test that finds the switch off also clears selectedAccount to an empty string.
            fragment.selectedAccount = "";
        }

        return isDisabled;
    }
}
