package app.model;

import android.view.View;

/**
 * Opens the insight settings from their row when more than one section is enabled.
 */
public final class PopupRowClickListener implements View.OnClickListener {
    private SettingsOverviewFragment2 fragment;

    public PopupRowClickListener(SettingsOverviewFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        this.fragment.callbacks.openInsight();
    }
}
