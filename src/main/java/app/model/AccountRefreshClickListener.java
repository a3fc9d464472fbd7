package app.model;

import android.view.View;

/**
 * Opens the privacy statement from its row of the settings overview; the tapped view is unused.
 */
public final class AccountRefreshClickListener implements View.OnClickListener {
    private SettingsOverviewFragment settingsOverviewFragment;

    public AccountRefreshClickListener(SettingsOverviewFragment settingsOverviewFragment) {
        this.settingsOverviewFragment = settingsOverviewFragment;
    }

    @Override
    public final void onClick(View view) {
        settingsOverviewFragment.listener.onPrivacyClicked();
    }
}
