package app.model;

import android.view.View;

/**
 * Forwards the tap to the settings callbacks as a popup selection.
 */
public final class PopupClickListener implements View.OnClickListener {
    private SettingsOverviewFragment2 fragment;

    public PopupClickListener(SettingsOverviewFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        this.fragment.callbacks.onPopupSelected();
    }
}
