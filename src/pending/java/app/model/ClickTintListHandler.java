package app.model;

import android.view.View;

public final class ClickTintListHandler implements View.OnClickListener
{
    private SettingsOverviewFragment2 fragment;

    public ClickTintListHandler(SettingsOverviewFragment2 fragment){
        this.fragment = fragment;
    }


    @Override
    public void onClick(View v) {
        // Forwards a click to onTintListClicked of the fragment's listener.
        fragment.listener.onTintListClicked();
    }
}
