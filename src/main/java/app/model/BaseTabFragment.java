/*
 * Hosts a tab strip and a swipeable pager that stay in step. Both are filled from the TabPagerBase
 * that the subclass returns from createTabPager. Tab changes go through TabChangeHandler and page
 * swipes select the matching tab. If the fragment's state is already saved, the tab setup is put
 * off: initPending is kept across recreation, and the setup runs on the next onResume. The current
 * tab's id is what the base class uses as title and tracked page.
 */
package app.model;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.fragment.app.FragmentManager;


import nl.snsbank.snsbankieren.R;

public abstract class BaseTabFragment extends BaseFragment {

    TabViewPager viewPager;
    TabHostView tabHost;

    public TabPagerBase tabPager;

    TabsListener tabsListener;

    private boolean initPending;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host activity must implement TabsListener, or this cast throws ClassCastException
        // during attach.
        tabsListener = (TabsListener) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // Restores a put-off setup, so a recreated fragment still builds its tabs.
            initPending = savedInstanceState.getBoolean(TabsListener.EXTRA_INIT_VIEW_PAGER_AND_TABS);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The layout must hold android.R.id.tabhost, tabcontent and tabviewpager; none is
        // null-checked.
        tabHost = (TabHostView) view.findViewById(android.R.id.tabhost);
        tabHost.setup(getActivity(), getChildFragmentManager(), android.R.id.tabcontent);
        viewPager = (TabViewPager) view.findViewById(R.id.tabviewpager);

        new Bundle();
        // The pager must exist before setupTabs, which reads tabPager.tabs.
        tabPager = createTabPager(getChildFragmentManager(), viewPager);

        setupTabs();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared before the setup runs, so a later resume does not build the tabs
        // again.
        if (initPending) {
            initPending = false;
            setupTabs();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Saves the pending flag for onCreate of the recreated fragment to read.
        outState.putBoolean(TabsListener.EXTRA_INIT_VIEW_PAGER_AND_TABS, initPending);
        super.onSaveInstanceState(outState);
    }

    private void setupTabs() {

        // Once state is saved, tabs and adapter are left untouched. Only the flag is set, and
        // onResume does the work.
        boolean pagerAttached = isStateSaved();
        if (!pagerAttached) {

            // Clearing first keeps a repeated setup from adding duplicate tabs.
            tabHost.clearAllTabs();

            for (int i = 0; i < tabPager.tabs.size(); i++) {
                PaymentFields tabInfo = tabPager.tabs.get(i);
                tabHost.addTab(tabInfo);
            }

            viewPager.setAdapter(tabPager);

            // check extras for the tab to select
            String tabToSelect = null;
            Bundle arguments = getArguments();
            if (arguments != null) {
                tabToSelect = arguments.getString(TabsListener.EXTRA_TAB_TO_SELECT);
            }
            // The same index is given to the pager and to the tab host, so both start on the same
            // tab.
            int tabPagerIndexToSetAsCurrent = tabPager.getTabPosition(tabToSelect);

            viewPager.setCurrentItem(tabPagerIndexToSetAsCurrent);
            tabHost.setCurrentTab(tabPagerIndexToSetAsCurrent);
            tabHost.setOnTabChangedListener(new TabChangeHandler(this));

            TabViewPager.OnPageChangeListener pageChangeListener = new TabViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int i, float v) {
                }

                @Override
                public void onPageSelected(int position) {
                    // A page index beyond the tab count leaves the tab host as it is.
                    if (position < tabPager.tabs.size()) {
                        tabHost.setCurrentTab(position);
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            };
            viewPager.addOnPageChangeListener(pageChangeListener);

            // set the tabcontainer to gone, if not applicable.
            boolean exposeTabs = tabPager.tabs.size() > 1;
            // With a single tab the strip is hidden. Two or more show it.
            tabHost.setVisibility(exposeTabs ? View.VISIBLE : View.GONE);
        } else if (!initPending) {
            initPending = true;
        }
    }

    protected abstract TabPagerBase createTabPager(FragmentManager childFragmentManager, TabViewPager viewPager);

    @LayoutRes
    @Override
    protected final int getLayoutId() {
        return R.layout.fragment_tabs;
    }

    /**
     * @return the id of the current tab, or {@link View#NO_ID} when there is none.
     */
    @Override
    protected final @StringRes
    int getTabId() {
        int currentTab = tabHost.getCurrentTab();
        // Gives the tabId of the selected tab. If there is no pager, or getCurrentTab returns a
        // negative index, it gives View.NO_ID.
        return tabPager != null && currentTab >= 0 ? tabPager.tabs.get(currentTab).tabId : View.NO_ID;
    }

    /*
     * Assistants
     */

    public interface TabsListener {

        /**
         * Argument key naming the tab to select when the tabs are built.
         */
        String EXTRA_TAB_TO_SELECT = "EXTRA_TAB_TO_SELECT";

        /**
         * Saved-state key for the put-off setup flag.
         */
        String EXTRA_INIT_VIEW_PAGER_AND_TABS = "EXTRA_INIT_VIEW_PAGER_AND_TABS";
    }
}
