/*
 * Notifies AccountTransactionsFragment.onTabSelected whenever the tab host switches tabs; the new
 * tab's id is dropped, so the fragment is not told which tab is now current.
 */
package app.model;

import android.widget.TabHost.OnTabChangeListener;

public final class TabChangeListener implements OnTabChangeListener {
    private AccountTransactionsFragment fragment;

    public TabChangeListener(AccountTransactionsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onTabChanged(String tabId) {
        this.fragment.onTabSelected();
    }
}
