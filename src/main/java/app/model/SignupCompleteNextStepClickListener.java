/*
 * For any click, calls onStartIdentification on the next step fragment's callback.
 */
package app.model;

import android.view.View;

/**
 * Opens the next step (identification) through the fragment's listener.
 */
public final class SignupCompleteNextStepClickListener implements View.OnClickListener {
    private SignupCompleteNextStepFragment fragment;

    public SignupCompleteNextStepClickListener(SignupCompleteNextStepFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // The callback is read at click time, so it must be set before the first click.
        fragment.callback.onStartIdentification();
    }
}
