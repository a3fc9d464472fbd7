package app.model;

import android.view.View;

public final class ClickWindowCallbackHandler implements View.OnClickListener
{
    private SettingsOverviewFragment2 fragment;

    public ClickWindowCallbackHandler(SettingsOverviewFragment2 fragment){
        this.fragment = fragment;
    }


    @Override
    public void onClick(View v) {
        // Forwards a click to onWindowCallbackClicked of the fragment's listener.
        fragment.listener.onWindowCallbackClicked();
    }
}
