/*
 * Click listener that flips the switch of its SettingRowView, reading the toggleSwitch field
 * directly on each click.
 */
package app.model;

import android.view.View;

public final class ToggleClickListener implements View.OnClickListener {
    private SettingRowView settingRow;

    public ToggleClickListener(SettingRowView settingRow) {
        this.settingRow = settingRow;
    }

    @Override
    public final void onClick(View v) {
        settingRow.toggleSwitch.toggle();
    }
}
