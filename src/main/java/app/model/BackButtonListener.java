/*
 * Forwards a click on its view to the given HelpFragment's onBackClicked, holding no state but
 * that fragment reference.
 */
package app.model;

import android.view.View;

@SuppressWarnings("unused")
public final class BackButtonListener implements View.OnClickListener {

    private final HelpFragment helpFragment;

    public BackButtonListener(HelpFragment helpFragment) {
        this.helpFragment = helpFragment;
    }

    @Override
    public final void onClick(View view) {
        this.helpFragment.onBackClicked();
    }
}
