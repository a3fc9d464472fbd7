/*
 * ValidatedField condition whose result ignores the tested item and only reports the card
 * fragment's isStandardUnchecked state.
 */
package app.model;

public final class BooleanFilter implements ValidatedField.Condition {
    private ProductFeatureCardFragment fragment;

    public BooleanFilter(ProductFeatureCardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean test(Object item) {
        ProductFeatureCardFragment fragment = this.fragment;
        // A non-SettingRowView item throws ClassCastException here.
        SettingRowView view = (SettingRowView) item;
        return fragment.isStandardUnchecked();
    }
}
