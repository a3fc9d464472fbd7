package app.model;

import android.view.View;

/**
 * Forwards any click to the challenge fragment's updateInputBackground (shows the pin pad).
 */
public final class DrawableClickListener implements View.OnClickListener {
    private ChallengeFragment fragment;

    public DrawableClickListener(ChallengeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.updateInputBackground();
    }
}
