/*
 * Reports a click to the fragment's callbacks through onToggleClicked, using the enabled value
 * fixed at construction; the view's own state is never read.
 */
package app.model;

import android.view.View;

public final class ClickToggleHandler implements View.OnClickListener
{
    private SettingsOverviewFragment2 fragment;
    private boolean enabled;

    public ClickToggleHandler(SettingsOverviewFragment2 fragment, boolean enabled){
        this.fragment = fragment;
        this.enabled = enabled;
    }


    @Override
    public void onClick(View v) {
        fragment.callbacks.onToggleClicked(enabled);
    }
}
