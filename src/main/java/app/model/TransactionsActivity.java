/*
 * Hosts the transactions screen for one account, starting with an AccountTransactionsFragment
 * under the tag FRAGMENT_TAG_TRANSACTIONS and layering a SearchFragment over it on the back stack
 * when a search opens. The isSearching flag, set in openSearch and cleared in onSearchCancelled,
 * steers the back and home buttons, the transfer menu item, canRefresh and which fragment receives
 * a last-seen result. The child fragments call back through the implemented interfaces, and most
 * callbacks either start another activity with extras or forward to the transactions fragment
 * found by its tag. Results from the detail screens arrive in onActivityResult, where a
 * similar-transactions request is only stored; onPostResume then opens it.
 */
package app.model;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.Menu;
import android.view.MenuItem;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import java.math.BigDecimal;
import nl.snsbank.snsbankieren.R;

public class TransactionsActivity extends BottomNavActivity implements TransactionsFragment.Callbacks, TransactionListFragment2.TransactionListener, SpendingCategoryFragment.Host, SearchFragment.TabCallbacks, AccountTransactionsFragment.Callback, InsightPagerFragment.Listener, SavingsGoalFragment2.Callbacks, ScheduledTabFactory.Callback, SpendingCategoryFragment.Callbacks, InsightPagerFragment.InsightPagerListener {
    /**
     * Tag under which openSearch adds the SearchFragment; onCreate, onActivityResult and
     * onSearchChanged find that fragment again by this tag.
     */
    private static final String FRAGMENT_TAG_SEARCH_TRANSACTIONS = "FRAGMENT_TAG_SEARCH_TRANSACTIONS";
    /**
     * Account for a similar-transactions search, copied from a result in onActivityResult and read
     * in onPostResume together with similarSearchName.
     */
    private int similarAccountRef;
    /**
     * True from openSearch until onSearchCancelled, and recomputed from the fragment manager after
     * recreation, so it matches whether the search fragment is present.
     */
    private boolean isSearching;
    private String searchName;
    private String similarSearchName;
    /**
     * The last filter reported through onAmountFilterChanged; the search-result variant of
     * onTransactionSelected forwards these four values as extras, leaving out the amounts when
     * they are null.
     */
    private String searchDescription;
    private BigDecimal searchTo;
    private BigDecimal searchFrom;
    // Set when a similar-transactions search was requested; the search is opened in onPostResume.
    private boolean openSimilarSearchPending;
    /**
     * Read by onPrepareOptionsMenu to show or hide the search item; it starts true and changes
     * only through setSearchEnabled.
     */
    private boolean searchEnabled = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(2131887396);
        // Only a fresh start builds the transactions fragment; after recreation the fragment
        // manager brings back the earlier fragments, so showFragment is skipped and isSearching is
        // derived instead.
        if (savedInstanceState == null) {
            this.isSearching = false;
            this.openSimilarSearchPending = false;
            // Missing intent extras fall back to account ref 0, null feature and tab, and internal
            // payments allowed.
            showFragment(AccountTransactionsFragment.newInstance(getIntent().getIntExtra("EXTRA_ACCOUNT_REF", 0), (AccountFeature) getIntent().getParcelableExtra("EXTRA_PRODUCT_GROUP"), getIntent().getStringExtra("EXTRA_SELECTED_TAB"), getIntent().getBooleanExtra("EXTRA_INTERNAL_PAYMENT_ALLOWED", true)), "FRAGMENT_TAG_TRANSACTIONS");
        } else {
            // A restored search fragment means the search is still open.
            this.isSearching = getSupportFragmentManager().findFragmentByTag(FRAGMENT_TAG_SEARCH_TRANSACTIONS) != null;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        // The menu is inflated only when the session setting allows it, so onPrepareOptionsMenu
        // may find neither item.
        if (getSession().getSettings().menuEnabled) {
            getMenuInflater().inflate(2131623955, menu);
        }
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Both lookups return null when the menu was not inflated, hence the null checks before
        // setVisible.
        MenuItem transferItem = menu.findItem(R.id.menu_action_transfer);
        MenuItem searchItem = menu.findItem(R.id.menu_transactions_action_search);
        if (transferItem != null) {
            // A transfer is offered only outside search mode; openSearch and setSearchEnabled call
            // supportInvalidateOptionsMenu so this runs again after the flags change.
            transferItem.setVisible(!this.isSearching);
        }
        if (searchItem != null) {
            searchItem.setVisible(this.searchEnabled);
        }
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_action_transfer) {
            // The transfer action builds an InternalPayment for the account from the launching
            // intent (0 if absent) and hands it to the payment screen.
            PendingPayment internalPayment = new InternalPayment();
            internalPayment.accountRef = getIntent().getIntExtra("EXTRA_ACCOUNT_REF", 0);
            Intent paymentIntent = new Intent(this, PaymentActivity3.class);
            paymentIntent.putExtra("ACTION_PENDING_PAYMENT", internalPayment);
            startActivity(paymentIntent);
        } else if (item.getItemId() == android.R.id.home) {
            // In search mode the home button closes the search rather than leaving the screen,
            // matching onBackPressed.
            if (this.isSearching) {
                onSearchCancelled();
            } else {
                onBackPressed();
            }
        } else {
            // Unhandled items go to the superclass; the two handled ones return true.
            return super.onOptionsItemSelected(item);
        }
        return true;
    }

    @Override
    public void onBackPressed() {
        // While searching, back only closes the search overlay; otherwise normal back handling
        // applies.
        if (this.isSearching) {
            onSearchCancelled();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 0 comes from openTransaction and openSearchResult. A result carries either
        // a last-seen transaction or a similar-search request, and the last-seen extra is checked
        // first.
        if (requestCode == 0 && resultCode == RESULT_OK) {
            // Request code 0 is also used by the list variant of onTransactionSelected. The
            // returned position goes to whichever fragment is on screen: the search fragment while
            // searching, else the transactions fragment. The extra defaults to 0 and
            // more-available to true.
            if (data.hasExtra("LAST_SEEN_TRANSACTION_REQUEST_EXTRA")) {
                int transactionsNumberRequest = data.getIntExtra("LAST_SEEN_TRANSACTION_REQUEST_EXTRA", 0);
                boolean moreTransactionsAvailable = data.getBooleanExtra("MORE_TRANSACTIONS_AVAILABLE_REQUEST_EXTRA", true);
                if (this.isSearching) {
                    ((SearchFragment) getSupportFragmentManager().findFragmentByTag(FRAGMENT_TAG_SEARCH_TRANSACTIONS)).updateLastSeenTransaction(transactionsNumberRequest, moreTransactionsAvailable, false);
                } else {
                    ((AccountTransactionsFragment) getSupportFragmentManager().findFragmentByTag("FRAGMENT_TAG_TRANSACTIONS")).updateLastSeenTransaction(transactionsNumberRequest, moreTransactionsAvailable, false);
                }
            } else if (data.hasExtra("SIMILAR_TRANSACTIONS_ACCOUNT_REF")) {
                // The search is not opened here: openSearch commits a fragment transaction, and
                // onPostResume runs it once the activity and its fragments have resumed.
                this.openSimilarSearchPending = true;
                this.similarAccountRef = data.getIntExtra("SIMILAR_TRANSACTIONS_ACCOUNT_REF", 0);
                this.similarSearchName = data.getStringExtra("SIMILAR_TRANSACTIONS_SEARCH_NAME");
            }
        } else if (requestCode == 1000 && resultCode == RESULT_OK) {
            AccountTransactionsFragment transactionsFragment = (AccountTransactionsFragment) getSupportFragmentManager().findFragmentByTag("FRAGMENT_TAG_TRANSACTIONS");
            if (transactionsFragment != null) {
                transactionsFragment.selectMonth(data.getIntExtra("EXTRA_LAST_MONTH_REQUEST", 0));
            }
        }
    }

    @Override
    public void onPostResume() {
        super.onPostResume();
        if (this.openSimilarSearchPending) {
            // The flag is cleared before opening so a later resume does not open the same search
            // twice.
            this.openSimilarSearchPending = false;
            openSearch(this.similarAccountRef, this.similarSearchName);
        }
    }

    @Override
    public final void openAccount(int accountRef, AccountFeature accountFeature) {
        // Opens the account screen with the reference and feature passed in, without waiting for a
        // result.
        Intent intent = new Intent(this, AccountActivity2.class);
        intent.putExtra("account_ref", accountRef);
        intent.putExtra("account_product_group", (Parcelable) accountFeature);
        startActivity(intent);
    }

    @Override
    public final void onTransactionSelected(int transactionNumber, boolean hasMoreTransactions, int accountRef) {
        Intent intent = new Intent(this, TransactionListActivity.class);
        intent.putExtra("transaction_number", transactionNumber);
        intent.putExtra("account_ref", accountRef);
        intent.putExtra("EXTRA_HAS_MORE_AVILABLE", hasMoreTransactions);
        startActivityForResult(intent, 0);
    }

    @Override
    public final void onSearchSelected(int accountRef) {
        openSearch(accountRef, (String) null);
    }

    /**
     * An open search is closed first, so only one SearchFragment sits on the back stack. The new
     * fragment is added over the transactions fragment, which stays in place. After commit
     * isSearching turns true and the menu is invalidated to hide the transfer item. title is null
     * when opened from onSearchSelected, and the similar-search name when opened from
     * onPostResume.
     */
    private void openSearch(int accountRef, String title) {
        if (this.isSearching) {
            onSearchCancelled();
        }
        Fragment fragment = SearchFragment.newInstance(accountRef, title);
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        FragmentTransaction beginTransaction = supportFragmentManager.beginTransaction();
        beginTransaction.add(R.id.fragmentContainer, fragment, FRAGMENT_TAG_SEARCH_TRANSACTIONS);
        if (beginTransaction.isAddToBackStackAllowed()) {
            beginTransaction.addToBackStack(null);
            beginTransaction.commit();
            this.isSearching = true;
            supportInvalidateOptionsMenu();
            return;
        }
        // Reached only when the transaction forbids back-stack entries; then the search is not
        // committed and isSearching stays false.
        throw new IllegalStateException("This FragmentTransaction is not allowed to be added to the back stack.");
    }

    @Override
    public final void onTransactionSelected(int transactionNumber, int accountRef, boolean hasMoreTransactions) {
        Intent intent = new Intent(this, TransactionListActivity.class);
        intent.putExtra("transaction_number", transactionNumber);
        intent.putExtra("account_ref", accountRef);
        intent.putExtra("EXTRA_HAS_MORE_AVILABLE", hasMoreTransactions);
        intent.putExtra("search_results", true);
        intent.putExtra("EXTRA_SEARCH_NAME", this.searchName);
        intent.putExtra("EXTRA_SEARCH_DESCRIPTION", this.searchDescription);
        BigDecimal from = this.searchFrom;
        if (from != null) {
            intent.putExtra("EXTRA_SEARCH_FROM", from.toString());
        }
        BigDecimal to = this.searchTo;
        if (to != null) {
            intent.putExtra("EXTRA_SEARCH_TO", to.toString());
        }
        startActivityForResult(intent, 0);
    }

    @Override
    public final void onSearchChanged(String name) {
        ((SearchFragment) getSupportFragmentManager().findFragmentByTag(FRAGMENT_TAG_SEARCH_TRANSACTIONS)).setSearchQuery(name);
    }

    @Override
    public final void onSearchCancelled() {
        // Restores the action bar from search mode, then pops the back stack entry added in
        // openSearch to remove the search fragment.
        app.ActionBarController titleBar = getActionBarController();
        titleBar.setHomeVisible(true);
        titleBar.show();
        titleBar.setSearchModeEnabled(false);
        FragmentManager fragmentManager = getSupportFragmentManager();
        fragmentManager.popBackStack();
        setTitle(2131887396);
        // The transactions fragment may have been hidden by onAmountFilterChanged, so it is marked
        // visible and shown again before isSearching is cleared.
        Fragment transactionsFragment = (AccountTransactionsFragment) fragmentManager.findFragmentByTag("FRAGMENT_TAG_TRANSACTIONS");
        ((AccountTransactionsFragment) transactionsFragment).setVisibleToUser(true);
        FragmentTransaction beginTransaction = fragmentManager.beginTransaction();
        beginTransaction.show(transactionsFragment);
        beginTransaction.commit();
        this.isSearching = false;
    }

    @Override
    public final void onAmountFilterChanged(String name, String query, BigDecimal fromAmount, BigDecimal toAmount) {
        // Stores the filter for later detail launches, then hides the transactions fragment so
        // only the search results stay in view; onSearchCancelled shows it again.
        this.searchName = name;
        this.searchDescription = query;
        this.searchFrom = fromAmount;
        this.searchTo = toAmount;
        FragmentManager fragmentManager = getSupportFragmentManager();
        Fragment transactionFragment = (AccountTransactionsFragment) fragmentManager.findFragmentByTag("FRAGMENT_TAG_TRANSACTIONS");
        FragmentTransaction ft = fragmentManager.beginTransaction();
        ft.hide(transactionFragment);
        ft.commit();
    }

    @Override
    public final void openCategoryPicker(int accountRef, int delta, int categoryId, String categoryName) {
        // Opens the category insight; request code 1000 makes onActivityResult select the month
        // chosen there.
        Intent categoryPickerIntent = new Intent(this, SpendingInsightActivity.class);
        categoryPickerIntent.putExtra("EXTRA_ACCOUNT_REF", accountRef);
        categoryPickerIntent.putExtra("EXTRA_CATEGORY_ID", categoryId);
        categoryPickerIntent.putExtra("EXTRA_CATEGORY_NAME", categoryName);
        categoryPickerIntent.putExtra("EXTRA_DELTA", delta);
        startActivityForResult(categoryPickerIntent, 1000);
    }

    @Override
    public final void refreshTransactionsList() {
        AccountTransactionsFragment transactionsFragment = (AccountTransactionsFragment) getSupportFragmentManager().findFragmentByTag("FRAGMENT_TAG_TRANSACTIONS");
        if (transactionsFragment != null) {
            transactionsFragment.refresh();
        }
    }

    @Override
    public final boolean canRefresh() {
        // Pull-to-refresh of the transactions list is refused while the search overlay is open.
        return !this.isSearching;
    }

    @Override
    public final boolean isSearchEnabled() {
        return this.searchEnabled;
    }

    @Override
    public final void setSearchEnabled(boolean searchEnabled) {
        // Invalidating the menu reruns onPrepareOptionsMenu so the search item follows the new
        // value at once.
        this.searchEnabled = searchEnabled;
        supportInvalidateOptionsMenu();
    }

    @Override
    public final void updateAmount(int accountRef, BigDecimal unallocatedAmount) {
        // Savings goal screen for a whole account; the unallocated amount is sent as a string and
        // only when not null.
        Intent intent = new Intent(this, SavingsGoalActivity.class);
        intent.putExtra("EXTRA_ACCOUNT_REF", accountRef);
        if (unallocatedAmount != null) {
            intent.putExtra("EXTRA_UNALLOCATED_AMOUNT", unallocatedAmount.toString());
        }
        startActivity(intent);
    }

    @Override
    public final void updateAmount(Transaction transaction, BigDecimal unallocatedAmount) {
        // Same screen opened for one transaction as the savings goal instead of an account ref.
        Intent intent = new Intent(this, SavingsGoalActivity.class);
        intent.putExtra("EXTRA_SAVINGS_GOAL", transaction);
        if (unallocatedAmount != null) {
            intent.putExtra("EXTRA_UNALLOCATED_AMOUNT", unallocatedAmount.toString());
        }
        startActivity(intent);
    }

    @Override
    public final void setRefreshing(boolean isLoading) {
        // Forwards the loading state to the transactions fragment; it does nothing if that
        // fragment is absent.
        AccountTransactionsFragment transactionsFragment = (AccountTransactionsFragment) getSupportFragmentManager().findFragmentByTag("FRAGMENT_TAG_TRANSACTIONS");
        if (transactionsFragment != null) {
            transactionsFragment.setLoading(isLoading);
        }
    }

    @Override
    public final void refreshTransactionsData() {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag("FRAGMENT_TAG_TRANSACTIONS");
        // instanceof also covers a null lookup, so nothing happens when the fragment is missing.
        if (fragment instanceof AccountTransactionsFragment) {
            ((AccountTransactionsFragment) fragment).reloadData();
        }
    }

    @Override
    public final void onShortcutAction() {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag("FRAGMENT_TAG_TRANSACTIONS");
        if (fragment instanceof AccountTransactionsFragment) {
            ((AccountTransactionsFragment) fragment).handleShortcut();
        }
    }

    @Override
    public final void onNumberChanged(int position) {
    }

    @Override
    public final void onItemAction() {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag("FRAGMENT_TAG_TRANSACTIONS");
        if (fragment instanceof AccountTransactionsFragment) {
            ((AccountTransactionsFragment) fragment).handleItemAction();
        }
    }

    @Override
    public final void openSentPayments(int accountRef, String originalGiroNumber, String sequenceNumber) {
        // Opens the sent payments for one account, set number and sequence number with request
        // code 10.
        Intent intent = new Intent(this, SentPaymentsActivity.class);
        intent.putExtra("EXTRA_ACCOUNT_REFERENCE", accountRef);
        intent.putExtra("EXTRA_SET_NUMBER", originalGiroNumber);
        intent.putExtra("EXTRA_SEQUENCE_NUMBER", sequenceNumber);
        startActivityForResult(intent, 10);
    }

    @Override
    public final void openRecurringPayment(SessionData payment) {
        Intent intent = new Intent(this, RecurringPaymentActivity.class);
        intent.putExtra("EXTRA_PAYMENT", payment);
        startActivity(intent);
    }

    @Override
    public final void openDirectDebitAnnouncement(int accountRef, String announcementId) {
        // Reuses the transaction detail screen, keyed by an announcement id instead of a
        // transaction number.
        Intent intent = new Intent(this, TransactionListActivity.class);
        intent.putExtra("account_ref", accountRef);
        intent.putExtra("EXTRA_DIRECT_DEBIT_ANNOUNCEMENT_ID", announcementId);
        startActivity(intent);
    }

    @Override
    public final int getPendingCount() {
        // Always returns -1 to the caller.
        int pendingCount = -1;
        return pendingCount;
    }

    @Override
    public final int getDefaultIndex() {
        // Always returns -1 to the caller.
        int defaultIndex = -1;
        return defaultIndex;
    }

    @Override
    public final void onPageChanged(int position, int offset, int year, int month, String title) {
    }

    // The insight tab's month pages call back here: a category opens its own insight, the arrows page the tab.
    @Override
    public final void onCategorySelected(int accountRef, int delta, int categoryId, String categoryName) {
        // Goes through openCategoryPicker, so the month picked on the insight screen returns via
        // request code 1000.
        openCategoryPicker(accountRef, delta, categoryId, categoryName);
    }

    @Override
    public final void onSubcategorySelected(int accountRef, int delta, int categoryId, int subcategoryId, String title) {
    }

    @Override
    public final void onPreviousMonthClicked() {
        ((AccountTransactionsFragment) getSupportFragmentManager().findFragmentByTag("FRAGMENT_TAG_TRANSACTIONS")).insightTab().goToPreviousPage();
    }

    @Override
    public final void onNextMonthClicked() {
        ((AccountTransactionsFragment) getSupportFragmentManager().findFragmentByTag("FRAGMENT_TAG_TRANSACTIONS")).insightTab().nextPage();
    }

    @Override
    public final void showSelector() {
    }

    @Override
    public final void showSubcategories() {
    }

    @Override
    public final int selectedCategoryId() {
        // Returns the constant -1 for the selected category.
        return -1;
    }

    @Override
    public final int selectedSubcategoryId() {
        // Returns the constant -1 for the selected subcategory.
        return -1;
    }

    @Override
    public final void onPageReset() {
    }

    @Override
    public final void onPageSelected(int position) {
    }

    @Override
    public final boolean shouldShowTab(int position) {
        // Every position except 2 is shown: for positions 0, 1, 2 and 3 the results are true,
        // true, false and true.
        return 2 != position;
    }
}
