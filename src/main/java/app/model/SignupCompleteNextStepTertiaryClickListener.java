/*
 * For any click, calls onShowMoreInfo on the next step fragment's callback.
 */
package app.model;

import android.view.View;

/**
 * Tertiary action that opens help through the fragment's listener.
 */
public final class SignupCompleteNextStepTertiaryClickListener implements View.OnClickListener {
    private SignupCompleteNextStepFragment fragment;

    public SignupCompleteNextStepTertiaryClickListener(SignupCompleteNextStepFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // The callback is read at click time, so it must be set before the first click.
        fragment.callback.onShowMoreInfo();
    }
}
