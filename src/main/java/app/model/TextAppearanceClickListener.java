/*
 * Click handler that reports onTextAppearanceClicked(false) to the overview settings fragment's
 * listener, which is read from the fragment at click time.
 */
package app.model;

import android.view.View;

public final class TextAppearanceClickListener implements View.OnClickListener {
    private OverviewSettingsFragment fragment;

    @Override
    public void onClick(View view) {
        this.fragment.listener.onTextAppearanceClicked(false);
    }

    public TextAppearanceClickListener(OverviewSettingsFragment fragment) {
        this.fragment = fragment;
    }
}
