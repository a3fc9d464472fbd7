/*
 * Forwards a click to the fragment's callbacks as onFlagClicked. The boolean comes from
 * construction and is not read from the view.
 */
package app.model;

import android.view.View;

public final class ClickFlagHandler implements View.OnClickListener
{
    private SettingsOverviewFragment2 fragment;
    private boolean flag;

    public ClickFlagHandler(SettingsOverviewFragment2 fragment, boolean flag){
        this.fragment = fragment;
        this.flag = flag;
    }

    @Override
    public void onClick(View v) {
        fragment.callbacks.onFlagClicked(flag);
    }
}
