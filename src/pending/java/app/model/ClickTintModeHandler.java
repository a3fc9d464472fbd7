package app.model;

import android.view.View;

public final class ClickTintModeHandler implements View.OnClickListener
{
    private SettingsOverviewFragment2 fragment;

    public ClickTintModeHandler(SettingsOverviewFragment2 fragment){
        this.fragment = fragment;
    }


    @Override
    public void onClick(View v) {
        // Forwards a click to onTintModeClicked of the fragment's listener.
        fragment.listener.onTintModeClicked();
    }
}
