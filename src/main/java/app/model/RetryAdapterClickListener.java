package app.model;

import android.view.View;

/**
 * Routes a tap to OnboardingFinalFragment.onSafeToSpendClicked; the view argument goes unused.
 */
public final class RetryAdapterClickListener implements View.OnClickListener {
    private OnboardingFinalFragment fragment;

    public RetryAdapterClickListener(OnboardingFinalFragment onboardingFinalFragment) {
        this.fragment = onboardingFinalFragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.onSafeToSpendClicked();
    }
}
