/*
 * Click handler that calls openAccountName on the account settings fragment's listener, reading
 * the listener field from the fragment at click time.
 */
package app.model;

import android.view.View;

public final class HideOnScrollClickListener2 implements View.OnClickListener {
    private AccountSettingsFragment fragment;

    @Override
    public void onClick(View view) {
        this.fragment.listener.openAccountName();
    }

    public HideOnScrollClickListener2(AccountSettingsFragment fragment) {
        this.fragment = fragment;
    }
}
