/*
 * Writes the overdraft row's checkbox state into the owning fragment's overdraftAllowed flag on
 * each value change; a clear is ignored, so the flag keeps its last value.
 */
package app.model;

final class OverdraftCheckListener implements FormField.ValueListener {
    private ProductFeatureOverdraftFragment fragment;

    OverdraftCheckListener(ProductFeatureOverdraftFragment parent) {
        fragment = parent;
    }

    @Override
    public final void onValueCleared(Object view) {

    }

    @Override
    public final void onValueChanged(Object object) {
        SettingRowView v = (SettingRowView) object;
        fragment.overdraftAllowed = v.checkBox.isChecked();
    }
}
