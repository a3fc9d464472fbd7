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
        // The row of this handler opens its screen through the fragment's callbacks.
        fragment.callbacks.openAccounts();
    }
}
