package app.model;

import android.view.View;

public final class ClickExpandedViewHandler implements View.OnClickListener
{
    private SettingsOverviewFragment2 fragment;

    public ClickExpandedViewHandler(SettingsOverviewFragment2 fragment){
        this.fragment = fragment;
    }


    @Override
    public void onClick(View v) {
        // Forwards a click to onExpandedViewClicked of the fragment's listener.
        fragment.listener.onExpandedViewClicked();
    }
}
