package app.model;

import android.view.View;

/**
 * Opens the about screen from its row of the settings overview; the tapped view is unused.
 */
public final class DetailsClickListener implements View.OnClickListener {
    private SettingsOverviewFragment settingsOverviewFragment;

    public DetailsClickListener(SettingsOverviewFragment settingsOverviewFragment) {
        this.settingsOverviewFragment = settingsOverviewFragment;
    }

    @Override
    public final void onClick(View view) {
        settingsOverviewFragment.listener.onAboutClicked();
    }
}
