package app.model;

import android.view.View;

/**
 * Forwards refresh taps to the overview controller; the tapped view is unused.
 */
public final class AccountRefreshClickListener implements View.OnClickListener {
    private SettingsOverviewFragment settingsOverviewFragment;

    public AccountRefreshClickListener(SettingsOverviewFragment settingsOverviewFragment) {
        this.settingsOverviewFragment = settingsOverviewFragment;
    }

    @Override
    public final void onClick(View view) {
        settingsOverviewFragment.controller.onRefreshClicked();
    }
}
