package app.model;

import android.view.View;

/**
 * Routes a tap to OnboardingFinalFragment.onSettingsClicked; the view argument goes unused.
 */
public final class RetryOffsetClickListener implements View.OnClickListener {
    private OnboardingFinalFragment fragment;

    public RetryOffsetClickListener(OnboardingFinalFragment onboardingFinalFragment) {
        this.fragment = onboardingFinalFragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.onSettingsClicked();
    }
}
