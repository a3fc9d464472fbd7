package app.model;

import android.view.View;

/**
 * Forwards a click to onPresenterClicked of the fragment's host.
 */
public final class ClickPresenterHandler implements View.OnClickListener
{
    private SettingsFragment fragment;

    @Override
    public void onClick(View v) {
        fragment.host.onPresenterClicked();
    }

    public ClickPresenterHandler(SettingsFragment fragment){
        this.fragment = fragment;
    }
}
