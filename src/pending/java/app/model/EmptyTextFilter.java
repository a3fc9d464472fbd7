package app.model;

public final class EmptyTextFilter implements ValidatedField.Condition {
    private ProductFeatureSwitchingFragment fragment;

    public EmptyTextFilter(ProductFeatureSwitchingFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Accepts when the keep switch is off. In that case it also clears the fragment's text as a
     * side effect.
     */
    @Override
    public final boolean test(Object item) {
        ProductFeatureSwitchingFragment fragment = this.fragment;
        DutchIbanFragment iban = (DutchIbanFragment) item;

        boolean isDisabled = !fragment.binding.keepRow.keep.isChecked();

        if (isDisabled) {
            fragment.text = "";
        }

        return isDisabled;
    }
}
