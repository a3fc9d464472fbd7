/*
 * Forwards a tap to the onSetupNew callback of the OnboardingSetupFragment's host listener; the
 * tapped view is ignored.
 */
package app.model;

import android.view.View;

public final class SetupNewClickListener implements View.OnClickListener {
    private OnboardingSetupFragment fragment;

    public SetupNewClickListener(OnboardingSetupFragment onboardingSetupFragment) {
        this.fragment = onboardingSetupFragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.actionBar.onSetupNew();
    }
}
