package app.model;

import android.view.View;

/**
 * Forwards the click to the fragment's callbacks, read at click time.
 */
public final class TextAppearanceListener implements View.OnClickListener {

    private SettingsFragment fragment;

    public TextAppearanceListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.callbacks.setTextAppearance();
    }
}
