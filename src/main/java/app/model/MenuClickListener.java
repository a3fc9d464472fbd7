/*
 * Click handler that calls openAccountOrder on the account settings fragment's listener, reading
 * that field when the click arrives.
 */
package app.model;

import android.view.View;

public final class MenuClickListener implements View.OnClickListener {
    private AccountSettingsFragment fragment;

    @Override
    public void onClick(View view) {
        this.fragment.listener.openAccountOrder();
    }

    public MenuClickListener(AccountSettingsFragment fragment) {
        this.fragment = fragment;
    }
}
