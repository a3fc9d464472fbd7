/*
 * Click handler that, for any clicked view, tells the scanned data fragment's listener to cancel
 * editing.
 */
package app.model;

import android.view.View;

public final class NextButtonListener implements View.OnClickListener {
    private final ScannedDataFragment fragment;

    public NextButtonListener(ScannedDataFragment scannedDataFragment) {
        this.fragment = scannedDataFragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.listener.cancelEditing();
    }
}
