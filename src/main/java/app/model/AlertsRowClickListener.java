package app.model;

import android.view.View;

// The "set alerts" row of the message settings opens the alert settings.
public final class AlertsRowClickListener implements View.OnClickListener {
    private final SettingsFragment3 fragment;

    public AlertsRowClickListener(SettingsFragment3 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        ((AppBaseActivity) fragment.requireActivity()).showFragment(AlertSettingsFragment.newInstance());
    }
}
