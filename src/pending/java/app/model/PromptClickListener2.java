/*
 * Click handler that forwards any click on its view to the challenge fragment's showPrompt.
 */
package app.model;

import android.view.View;

public final class PromptClickListener2 implements android.view.View.OnClickListener {
    private ChallengeFragment fragment;

    public PromptClickListener2(ChallengeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.showPrompt();
    }
}
