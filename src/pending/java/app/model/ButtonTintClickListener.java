package app.model;

import android.view.View;

/**
 * Forwards the click to the fragment's listener, read at click time.
 */
public final class ButtonTintClickListener implements View.OnClickListener {
    private SettingsFragment fragment;

    @Override
    public void onClick(View view) {
        this.fragment.listener.onButtonTintClicked();
    }

    public ButtonTintClickListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }
}
