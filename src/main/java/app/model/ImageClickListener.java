/*
 * Forwards a click to the openTerms callback held by the given SettingsOverviewFragment2; the
 * fragment's callbacks must be set before the first click.
 */
package app.model;

import android.view.View;

/**
 * Opens the terms from their settings row.
 */
public final class ImageClickListener implements View.OnClickListener {

    private SettingsOverviewFragment2 fragment;

    public ImageClickListener(SettingsOverviewFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        this.fragment.callbacks.openTerms();
    }
}
