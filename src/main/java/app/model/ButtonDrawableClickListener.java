package app.model;

import android.view.View;

/**
 * Forwards the click to the fragment's callbacks, which is read at click time.
 */
public final class ButtonDrawableClickListener implements View.OnClickListener {
    private SettingsFragment fragment;

    @Override
    public void onClick(View view) {

        this.fragment.callbacks.setButtonDrawable();
    }

    public ButtonDrawableClickListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }
}
