/*
 * Click handler that calls onSupportAllCapsClicked on the overview settings fragment's listener,
 * which is read from the fragment at click time.
 */
package app.model;

import android.view.View;

public final class SupportAllCapsClickListener implements View.OnClickListener {
    private OverviewSettingsFragment fragment;

    @Override
    public void onClick(View view) {
        this.fragment.listener.onSupportAllCapsClicked();
    }

    public SupportAllCapsClickListener(OverviewSettingsFragment fragment) {
        this.fragment = fragment;
    }
}
