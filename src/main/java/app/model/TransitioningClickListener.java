/*
 * Forwards a tap to the onUseSettings callback of the OnboardingSetupFragment's host listener; the
 * tapped view is ignored.
 */
package app.model;

import android.view.View;

public final class TransitioningClickListener implements View.OnClickListener {
    private OnboardingSetupFragment fragment;

    public TransitioningClickListener(OnboardingSetupFragment onboardingSetupFragment) {
        this.fragment = onboardingSetupFragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.actionBar.onUseSettings();
    }
}
