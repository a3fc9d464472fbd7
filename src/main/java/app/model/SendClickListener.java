/*
 * A click listener that submits the held fragment's challenge on every click, whichever view was
 * clicked.
 */
package app.model;

import android.view.View;

final class SendClickListener implements View.OnClickListener {
    private final ChallengeFragment fragment;

    SendClickListener(ChallengeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.submitChallenge();
    }
}
