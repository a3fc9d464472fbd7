package app.model;

import android.view.View;

/**
 * Tertiary action that opens help through the presenter.
 */
public final class SignupCompleteNextStepTertiaryClickListener implements View.OnClickListener {
    private SignupCompleteNextStepFragment fragment;

    public SignupCompleteNextStepTertiaryClickListener(SignupCompleteNextStepFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.presenter.openHelp();
    }
}
