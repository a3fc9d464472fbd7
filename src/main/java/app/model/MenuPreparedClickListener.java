/*
 * Click handler that calls openAccountShare on the account settings fragment's listener, which is
 * read from the fragment at click time.
 */
package app.model;

import android.view.View;

public final class MenuPreparedClickListener implements View.OnClickListener {
    private AccountSettingsFragment fragment;

    @Override
    public void onClick(View view) {
        this.fragment.listener.openAccountShare();
    }

    public MenuPreparedClickListener(AccountSettingsFragment fragment) {
        this.fragment = fragment;
    }
}
