/*
 * Forwards each click to the held HelpFragment's onPromptClick, ignoring which view was clicked.
 */
package app.model;

import android.view.View;
import android.view.View.OnClickListener;

public final class PromptClickListener implements OnClickListener {
    private HelpFragment helpFragment;

    public PromptClickListener(HelpFragment helpFragment) {
        this.helpFragment = helpFragment;
    }

    @Override
    public final void onClick(View view) {
        this.helpFragment.onPromptClick();
    }
}
