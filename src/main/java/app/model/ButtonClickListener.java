/*
 * Forwards any click on its view to the scanned data fragment's listener to save the applicant,
 * without looking at which view was clicked.
 */
package app.model;

import android.view.View;

public final class ButtonClickListener implements View.OnClickListener {
    private ScannedDataFragment fragment;

    public ButtonClickListener(ScannedDataFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.listener.saveApplicant();
    }
}
