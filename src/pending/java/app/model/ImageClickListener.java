package app.model;

import android.view.View;

/**
 * Forwards the tap to the settings callbacks as an image selection.
 */
public final class ImageClickListener implements View.OnClickListener {

    private SettingsOverviewFragment2 fragment;

    public ImageClickListener(SettingsOverviewFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        this.fragment.callbacks.onImageSelected();
    }
}
