/*
 * Click handler that calls openPsd2Overview on the account settings fragment's listener, which is
 * read from the fragment at click time.
 */
package app.model;

import android.view.View;

public final class AutoSizeClickListener implements View.OnClickListener {
    private AccountSettingsFragment fragment;

    @Override
    public void onClick(View view) {
        this.fragment.listener.openPsd2Overview();
    }

    public AutoSizeClickListener(AccountSettingsFragment fragment) {
        this.fragment = fragment;
    }
}
