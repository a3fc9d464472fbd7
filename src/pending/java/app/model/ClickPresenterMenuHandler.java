package app.model;

import android.view.View;

/**
 * Forwards a click to onPresenterMenuClicked of the fragment's host.
 */
public final class ClickPresenterMenuHandler implements View.OnClickListener
{
    private SettingsFragment fragment;

    @Override
    public void onClick(View v) {
        fragment.host.onPresenterMenuClicked();
    }

    public ClickPresenterMenuHandler(SettingsFragment fragment){
        this.fragment = fragment;
    }
}
