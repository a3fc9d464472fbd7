/*
 * ValidatedField binder that sets the bound SettingRowView's checked state from the overdraft
 * fragment's overdraftAllowed flag, read at each bind call.
 */
package app.model;

public final class ToggleBinder implements ValidatedField.Binder {
    private ProductFeatureOverdraftFragment fragment;

    public ToggleBinder(ProductFeatureOverdraftFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void bind(Object item) {
        ProductFeatureOverdraftFragment fragment = this.fragment;
        SettingRowView view = (SettingRowView) item;
        view.setChecked(fragment.overdraftAllowed);
    }
}
