package app.model;

import android.view.View;

/**
 * Forwards a click to setPresenter of the fragment's callbacks.
 */
public final class ClickPresenterHandler implements View.OnClickListener
{
    private SettingsFragment fragment;

    @Override
    public void onClick(View v) {
        fragment.callbacks.setPresenter();
    }

    public ClickPresenterHandler(SettingsFragment fragment){
        this.fragment = fragment;
    }
}
