/*
 * Click handler that calls openAccountVisibility on the account settings fragment's listener,
 * which is read from the fragment at click time.
 */
package app.model;

import android.view.View;

public final class OverlayModeClickListener implements View.OnClickListener {
    private AccountSettingsFragment fragment;

    @Override
    public void onClick(View view) {
        this.fragment.listener.openAccountVisibility();
    }

    public OverlayModeClickListener(AccountSettingsFragment fragment) {
        this.fragment = fragment;
    }
}
