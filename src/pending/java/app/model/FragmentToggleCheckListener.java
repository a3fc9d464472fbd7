/*
 * Checked-change handler that passes the captured settings and the new checked state to the static
 * InsightSettingsFragment.toggleSetting, so it needs no fragment instance.
 */
package app.model;

import android.widget.CompoundButton;

public final class FragmentToggleCheckListener implements CompoundButton.OnCheckedChangeListener {
    private ChatSettings settings;

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        InsightSettingsFragment.toggleSetting(settings, checked);
    }

    public FragmentToggleCheckListener(ChatSettings settings) {
        this.settings = settings;
    }
}
