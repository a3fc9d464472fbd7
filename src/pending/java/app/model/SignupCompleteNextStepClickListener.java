package app.model;

import android.view.View;

/**
 * Opens the next step through the fragment's presenter.
 */
public final class SignupCompleteNextStepClickListener implements View.OnClickListener {
    private SignupCompleteNextStepFragment fragment;

    public SignupCompleteNextStepClickListener(SignupCompleteNextStepFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.presenter.openNextStep();
    }
}
