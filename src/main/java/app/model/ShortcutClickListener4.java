package app.model;

import android.view.View;

/**
 * Forwards a tap to the fragment's listener.onNextClicked; the tapped view is ignored.
 */
public final class ShortcutClickListener4 implements View.OnClickListener {
    private OnboardingFragment fragment;

    public ShortcutClickListener4(OnboardingFragment onboardingFragment) {
        this.fragment = onboardingFragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.listener.onNextClicked();
    }
}
