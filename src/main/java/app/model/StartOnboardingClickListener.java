/*
 * Click handler for the start-onboarding button; it hands the click to the fragment's
 * onStartOnboarding, which closes the host activity and then launches onboarding.
 */
package app.model;

import android.view.View;
import android.view.View.OnClickListener;

final class StartOnboardingClickListener implements OnClickListener {
    private AccountSettingsFragment2 fragment;

    StartOnboardingClickListener(AccountSettingsFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        AccountSettingsFragment2.onStartOnboarding(this.fragment);
    }
}
