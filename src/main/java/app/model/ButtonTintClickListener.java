package app.model;

import android.view.View;

/**
 * Forwards the click to the fragment's callbacks, read at click time.
 */
public final class ButtonTintClickListener implements View.OnClickListener {
    private SettingsFragment fragment;

    @Override
    public void onClick(View view) {
        this.fragment.callbacks.setSupportButtonTintList();
    }

    public ButtonTintClickListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }
}
