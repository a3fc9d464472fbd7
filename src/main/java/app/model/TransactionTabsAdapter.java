/*
 * Sets up a two-tab pager over a new, empty Bundle, adding the pending tab before the sent tab.
 * getFragment turns each tab's tag string into that tab's content.
 */
package app.model;

import android.os.Bundle;
import android.view.ViewGroup;

import java.util.ArrayList;

public final class TransactionTabsAdapter extends TabPagerBase {

    private static final String SENT_TAB = "SENT_TAB";
    private static final String PENDING_TAB = "PENDING_TAB";

    public TransactionTabsAdapter(Object activity, ViewGroup tabsView) {
        super(activity, tabsView, new Bundle());
    }

    @Override
    protected final void addTabs(ArrayList<PaymentFields> tabs) {
        tabs.add(new PaymentFields(PENDING_TAB, 2131886631, 2131888052));
        tabs.add(new PaymentFields(SENT_TAB, 2131886632, 2131888061));
    }

    @Override
    protected final Comparable getFragment(String tag) {
        // PENDING_TAB gives a new TransactionListFragment and SENT_TAB the result of
        // DropdownPopup.getDropdownPopup(). Any other tag returns null.
        return PENDING_TAB.equals(tag) ? TransactionListFragment.create(): SENT_TAB.equals(tag) ? DropdownPopup.getDropdownPopup() : null;
    }
}
