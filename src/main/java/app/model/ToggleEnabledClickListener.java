/*
 * Click handler that reports the enabled value fixed at construction to the settings fragment's
 * callbacks; each row therefore needs its own listener instance.
 */
package app.model;

import android.view.View;

public final class ToggleEnabledClickListener implements View.OnClickListener {

    private SettingsOverviewFragment2 fragment;
    private boolean enabled;

    public ToggleEnabledClickListener(SettingsOverviewFragment2 fragment, boolean enabled) {
        this.fragment = fragment;
        this.enabled = enabled;
    }

    @Override
    public void onClick(View view) {
        this.fragment.callbacks.onToggleSelected(enabled);
    }
}
