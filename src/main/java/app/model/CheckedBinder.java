/*
 * ValidatedField binder that copies the switching fragment's switchEnabled flag onto the bound
 * SettingRowView's checked state each time it binds.
 */
package app.model;

public final class CheckedBinder implements ValidatedField.Binder {
    private ProductFeatureSwitchingFragment fragment;

    public CheckedBinder(ProductFeatureSwitchingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void bind(Object item) {
        ProductFeatureSwitchingFragment fragment = this.fragment;
        SettingRowView view = (SettingRowView) item;
        view.setChecked(fragment.switchEnabled);
    }
}
