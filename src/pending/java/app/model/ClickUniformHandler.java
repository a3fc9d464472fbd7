package app.model;

import android.view.View;

public final class ClickUniformHandler implements View.OnClickListener
{
    private SettingsOverviewFragment2 fragment;

    public ClickUniformHandler(SettingsOverviewFragment2 fragment){
        this.fragment = fragment;
    }


    @Override
    public void onClick(View v) {
        // Forwards a click to onUniformClicked of the fragment's listener.
        fragment.listener.onUniformClicked();
    }
}
