/*
 * Forwards each click on the view it is set on to the held HelpFragment's onAdapterClick, ignoring
 * the clicked view.
 */
package app.model;

import android.view.View;

public final class AdapterClickListener implements android.view.View.OnClickListener {
    private HelpFragment helpFragment;

    public AdapterClickListener(HelpFragment helpFragment) {
        this.helpFragment = helpFragment;
    }

    @Override
    public final void onClick(View view) {
        this.helpFragment.onAdapterClick();
    }
}
