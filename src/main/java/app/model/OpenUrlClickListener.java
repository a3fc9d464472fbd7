/*
 * Binds a URL fixed at construction to a click: each click passes that same string to
 * AccountDetailFragment.openUrl, so a different URL needs a new listener instance.
 */
package app.model;

import android.view.View;
import android.view.View.OnClickListener;

public final class OpenUrlClickListener implements OnClickListener {
    private AccountDetailFragment fragment;
    private String url;

    public OpenUrlClickListener(AccountDetailFragment fragment, String url) {
        this.fragment = fragment;
        this.url = url;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.openUrl(this.url);
    }
}
