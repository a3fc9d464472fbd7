package app.model;

import android.view.View;

/**
 * Forwards the click to the fragment's callbacks, which is read at click time.
 */
public final class OverflowIconClickListener implements View.OnClickListener {
    private SettingsFragment fragment;

    @Override
    public void onClick(View view) {
        this.fragment.callbacks.setOverflowIcon();
    }

    public OverflowIconClickListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }
}
