/*
 * Click handler that reports onOffClicked(false) to the overview settings fragment's listener,
 * read from the fragment at click time.
 */
package app.model;

import android.view.View;

public final class OffClickListener implements View.OnClickListener {
    private OverviewSettingsFragment fragment;

    @Override
    public void onClick(View view) {
        this.fragment.listener.onOffClicked(false);
    }

    public OffClickListener(OverviewSettingsFragment fragment) {
        this.fragment = fragment;
    }
}
