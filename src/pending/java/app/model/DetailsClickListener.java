package app.model;

import android.view.View;

/**
 * Forwards details taps to the overview controller; the tapped view is unused.
 */
public final class DetailsClickListener implements View.OnClickListener {
    private SettingsOverviewFragment settingsOverviewFragment;

    public DetailsClickListener(SettingsOverviewFragment settingsOverviewFragment) {
        this.settingsOverviewFragment = settingsOverviewFragment;
    }

    @Override
    public final void onClick(View view) {
        settingsOverviewFragment.controller.onDetailsClicked();
    }
}
