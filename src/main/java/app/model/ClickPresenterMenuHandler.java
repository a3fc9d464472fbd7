package app.model;

import android.view.View;

/**
 * Forwards a click to setMenuCallbacks of the fragment's callbacks.
 */
public final class ClickPresenterMenuHandler implements View.OnClickListener
{
    private SettingsFragment fragment;

    @Override
    public void onClick(View v) {
        fragment.callbacks.setMenuCallbacks();
    }

    public ClickPresenterMenuHandler(SettingsFragment fragment){
        this.fragment = fragment;
    }
}
