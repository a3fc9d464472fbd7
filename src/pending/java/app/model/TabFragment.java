package app.model;

import android.os.Bundle;

public final class TabFragment extends BaseTabFragment {

    public static BaseFragment newInstance(String tabToSelect) {
        TabFragment fragment = new TabFragment();
        Bundle bundle = new Bundle();
        bundle.putString("EXTRA_TAB_TO_SELECT", tabToSelect);
        fragment.putArguments(bundle);
        return fragment;
    }

    @Override
    public final TabPagerBase createPagerAdapter(PageManager pageManager, PageOwner pageOwner) {
        return new TransactionTabsAdapter(pageManager, pageOwner);
    }

    public final boolean isSentTab(int position) {
        return ((DropdownPopup) this.childManager.findByTag("SENT_TAB")).handlesItem(position);
    }
}
