package app.model;

import android.view.View;

public final class ClickOverflowHandler implements View.OnClickListener
{
    private SettingsOverviewFragment2 fragment;

    public ClickOverflowHandler(SettingsOverviewFragment2 fragment){
        this.fragment = fragment;
    }


    @Override
    public void onClick(View v) {
        // Forwards a click to onOverflowClicked of the fragment's listener.
        fragment.listener.onOverflowClicked();
    }
}
