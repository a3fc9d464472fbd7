/*
 * Checked-change handler that reports the new state for its captured settings object to the
 * insight settings fragment's onSettingToggled, so each switch stays bound to the settings it was
 * created with.
 */
package app.model;

import android.widget.CompoundButton;

public final class ToggleCheckListener implements CompoundButton.OnCheckedChangeListener {
    private InsightSettingsFragment fragment;

    private ChatSettings settings;

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        fragment.onSettingToggled(this.settings, checked);
    }

    public ToggleCheckListener(InsightSettingsFragment fragment, ChatSettings settings) {
        this.fragment = fragment;
        this.settings = settings;
    }
}
