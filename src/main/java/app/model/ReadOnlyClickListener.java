/*
 * Click handler that reports onReadOnlyClicked(false) to the overview settings fragment's
 * listener, which is read from the fragment at click time.
 */
package app.model;

import android.view.View;

public final class ReadOnlyClickListener implements View.OnClickListener {
    private OverviewSettingsFragment fragment;

    @Override
    public void onClick(View view) {
        this.fragment.listener.onReadOnlyClicked(false);
    }

    public ReadOnlyClickListener(OverviewSettingsFragment fragment) {
        this.fragment = fragment;
    }
}
