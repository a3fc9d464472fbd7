package app.model;

import android.view.View;

/**
 * Secondary action that skips the next step through the fragment's listener.
 */
public final class SignupCompleteNextStepSecondaryClickListener implements View.OnClickListener {
    private SignupCompleteNextStepFragment fragment;

    public SignupCompleteNextStepSecondaryClickListener(SignupCompleteNextStepFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.callback.onDone();
    }
}
