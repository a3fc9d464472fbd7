/*
 * Forwards any click on its view to the account sharing fragment's proceed method, without looking
 * at which view was clicked.
 */
package app.model;

import android.view.View;

public final class ShareAccountClickListener implements View.OnClickListener {
    private AccountSharingFragment fragment;
    public ShareAccountClickListener(AccountSharingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.proceed();
    }
}
