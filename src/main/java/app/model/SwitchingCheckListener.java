/*
 * Writes the switching row's checkbox state into the fragment's switchEnabled flag on each value
 * change; a clear leaves the flag unchanged.
 */
package app.model;

final class SwitchingCheckListener implements FormField.ValueListener {
    private ProductFeatureSwitchingFragment fragment;

    SwitchingCheckListener(ProductFeatureSwitchingFragment parent) {
        fragment = parent;
    }

    @Override
    public final void onValueCleared(Object view) {

    }

    @Override
    public final void onValueChanged(Object object) {
        SettingRowView v = (SettingRowView) object;
        fragment.switchEnabled = v.checkBox.isChecked();
    }
}
