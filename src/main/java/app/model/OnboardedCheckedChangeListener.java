/*
 * Forwards each switch change, with its new checked state, to the fragment's static
 * onOnboardedCheckedChanged and ignores the button view argument.
 */
package app.model;

import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;

final class OnboardedCheckedChangeListener implements OnCheckedChangeListener {
    private AccountSettingsFragment2 fragment;

    OnboardedCheckedChangeListener(AccountSettingsFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        AccountSettingsFragment2.onOnboardedCheckedChanged(this.fragment, isChecked);
    }
}
