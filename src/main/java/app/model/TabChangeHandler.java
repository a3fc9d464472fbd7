/*
 * Keeps a BaseTabFragment's view pager in step with its tab host and reports each change. It moves
 * the pager to the current tab index, tracks a page view with that tab's tabId, and, unless the id
 * is -1, sets the session page name to the resolved string.
 */
package app.model;

import android.content.Context;
import android.widget.TabHost;

public final class TabChangeHandler implements TabHost.OnTabChangeListener {
    private BaseTabFragment tabFragment;

    @Override
    public final void onTabChanged(String str) {
        BaseTabFragment fragment = this.tabFragment;
        int currentTab = fragment.tabHost.getCurrentTab();
        fragment.viewPager.setCurrentItem(currentTab);
        // Assumes tabPager.tabs is indexed like the tab host's tabs.
        PaymentFields tab = fragment.tabPager.tabs.get(currentTab);
        BaseTabFragment.TabsListener tabListener = fragment.tabsListener;
        int titleResId = tab.tabId;
        Context context = fragment.getContext();
        PageTracking.PageViews.track(context, titleResId);
        // -1 marks a tab without a title.
        if (titleResId != -1) {
            MeltaTecSession.setPageName(context.getString(titleResId));
        }
    }

    public TabChangeHandler(BaseTabFragment baseTabFragment) {
        this.tabFragment = baseTabFragment;
    }
}
