/*
 * Tab host fragment whose pager is a TransactionTabsAdapter. newInstance stores the tab to
 * preselect in the arguments under EXTRA_TAB_TO_SELECT.
 */
package app.model;

import android.os.Bundle;
import androidx.fragment.app.FragmentManager;

public final class TabFragment extends BaseTabFragment {

    public static BaseFragment newInstance(String tabToSelect) {
        TabFragment fragment = new TabFragment();
        Bundle bundle = new Bundle();
        bundle.putString("EXTRA_TAB_TO_SELECT", tabToSelect);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public final TabPagerBase createTabPager(FragmentManager pageManager, TabViewPager pageOwner) {
        return new TransactionTabsAdapter(pageManager, pageOwner);
    }

    /**
     * Looks up the page registered as "SENT_TAB" and returns the result of its scrollToPosition
     * call. The cast throws ClassCastException if that page is not a DropdownPopup.
     */
    public final boolean isSentTab(int position) {
        return ((DropdownPopup) tabPager.findItem("SENT_TAB")).scrollToPosition(position);
    }
}
