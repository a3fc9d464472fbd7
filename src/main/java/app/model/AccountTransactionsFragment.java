/*
 * Hosts an account's tabs in a ViewPager wrapped in a SwipeRefreshLayout, both built in code. A
 * pull asks the activity, which must implement Callback, whether a refresh may run. refresh turns
 * on the spinner and reloads the transactions tab, and setLoading turns the spinner off again.
 * TransactionTabPagerAdapter, built from the fragment's arguments, maps tab names to positions and
 * finds each tab's fragment. Every page change invalidates the options menu.
 */
package app.model;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import nl.snsbank.snsbankieren.R;

/**
 * The tabs of one account (transactions, insight or savings goals, scheduled payments) under one
 * pull-to-refresh.
 */
public final class AccountTransactionsFragment extends BaseFragment {
    private SwipeRefreshLayout refreshLayout;
    private ViewPager pager;
    private TransactionTabPagerAdapter tabs;

    public interface Callback {
        void openAccount(int accountRef, AccountFeature accountFeature);

        void refreshTransactionsList();

        boolean canRefresh();

        void setSearchEnabled(boolean searchEnabled);

        void refreshTransactionsData();

        void onShortcutAction();

        void onNumberChanged(int position);

        void onItemAction();

        int getPendingCount();

        int getDefaultIndex();

        boolean shouldShowTab(int position);
    }

    /**
     * The selected tab name is optional; onViewCreated falls back to TRANSACTIONS_TAB.
     */
    public static AccountTransactionsFragment newInstance(int accountRef, AccountFeature feature, String selectedTab, boolean internalPaymentAllowed) {
        AccountTransactionsFragment fragment = new AccountTransactionsFragment();
        Bundle args = new Bundle();
        args.putInt("EXTRA_ACCOUNT_REF", accountRef);
        args.putParcelable("EXTRA_PRODUCT_GROUP", feature);
        args.putString("EXTRA_SELECTED_TAB", selectedTab);
        args.putBoolean("EXTRA_INTERNAL_PAYMENT_ALLOWED", internalPaymentAllowed);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        pager = new ViewPager(inflater.getContext());
        // ViewPager needs an id to save and restore its state; without one the current page is
        // lost on recreation.
        pager.setId(R.id.tabviewpager);
        refreshLayout = new SwipeRefreshLayout(inflater.getContext());
        refreshLayout.addView(pager);
        refreshLayout.setOnRefreshListener(() -> {
            if (((Callback) getActivity()).canRefresh()) {
                refresh();
            } else {
                // The gesture has already started the spinner, so a refused refresh must turn it
                // off here or it keeps spinning.
                refreshLayout.setRefreshing(false);
            }
        });
        return refreshLayout;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter is made here because it needs the pager built in onCreateView.
        tabs = new TransactionTabPagerAdapter(this, pager, getArguments());
        pager.setAdapter(tabs);
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                onTabSelected();
            }
        });
        // Runs only on first creation; after recreation the pager restores its own page, and
        // setting the argument's tab again would override the user's choice.
        if (savedInstanceState == null) {
            pager.setCurrentItem(tabs.getTabPosition(getArguments().getString("EXTRA_SELECTED_TAB", "TRANSACTIONS_TAB")));
        }
    }

    private TransactionsFragment transactionsTab() {
        // Null until onViewCreated builds the adapter; reloadData checks for that.
        return tabs == null ? null : (TransactionsFragment) tabs.findItem("TRANSACTIONS_TAB");
    }

    public InsightPagerFragment insightTab() {
        return (InsightPagerFragment) tabs.findItem("INSIGHT_TAB");
    }

    public void updateLastSeenTransaction(int position, boolean moreAvailable, boolean notify) {
        transactionsTab().scrollToItem(position, moreAvailable, notify);
    }

    /**
     * Opens the insight tab at the given month offset.
     */
    public void selectMonth(int delta) {
        // Does nothing when getTabPosition gives 0 for the insight tab; otherwise it moves the
        // pager there and hands delta to the insight pager.
        if (tabs.getTabPosition("INSIGHT_TAB") != 0) {
            pager.setCurrentItem(tabs.getTabPosition("INSIGHT_TAB"));
            ((InsightPagerFragment) tabs.findItem("INSIGHT_TAB")).setPage(delta);
        }
    }

    public void setVisibleToUser(boolean visible) {
        setMenuVisibility(visible);
    }

    public void refresh() {
        // The spinner stays on until a later setLoading(false).
        setLoading(true);
        reloadData();
    }

    public void setLoading(boolean loading) {
        // Does nothing before onCreateView has built the layout.
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(loading);
        }
    }

    public void reloadData() {
        if (transactionsTab() != null) {
            transactionsTab().reloadData();
        }
    }

    // A shortcut or an item action lands on the transactions tab.
    public void handleShortcut() {
        pager.setCurrentItem(tabs.getTabPosition("TRANSACTIONS_TAB"));
    }

    public void handleItemAction() {
        // Switches to the transactions tab first, then reloads it.
        handleShortcut();
        reloadData();
    }

    public void onBackClick() {
        getActivity().onBackPressed();
    }

    // Each tab has its own menu items.
    public void onTabSelected() {
        // Rebuilds the menu so that it shows the items of the newly selected tab.
        getActivity().invalidateOptionsMenu();
    }
}
