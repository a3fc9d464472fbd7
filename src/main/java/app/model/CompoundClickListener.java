package app.model;

import android.view.View;

/**
 * Forwards any click to the challenge fragment's refreshState.
 */
public final class CompoundClickListener implements View.OnClickListener {
    private ChallengeFragment fragment;

    public CompoundClickListener(ChallengeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.refreshState();
    }
}
