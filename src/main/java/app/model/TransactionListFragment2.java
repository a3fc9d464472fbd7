/*
 * Shows one page of an account's transaction search results as a list that pages in more rows
 * while the user scrolls, using a CursorLoader on the account's provider URI. A search or a next
 * page begins in loadTransactions, which fills an options Bundle and passes it to the toolbar's
 * search handler. Results come back as local broadcasts to TransactionReceiver, which starts the
 * loader and records whether more rows exist. onLoadFinished then swaps the cursor, updates the
 * footers and clears the loading flag. Subclasses supply refresh, setPosition and getEditText, and
 * the search field's presence decides whether paging and search submits are active.
 */
package app.model;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Process;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.math.BigDecimal;

import nl.snsbank.snsbankieren.R;

/**
 * Base fragment for a transaction list page; it also listens for editor actions on the search
 * field and owns the cursor loader callbacks.
 */
public abstract class TransactionListFragment2 extends BaseListFragment implements TextView.OnEditorActionListener, LoaderManager.LoaderCallbacks<Cursor> {

    private static final String TAG = TransactionListFragment2.class.getSimpleName();

    /**
     * The hosting context, cast in onAttach; it is told of item clicks together with the current
     * hasMore value.
     */
    protected TransactionListener listener;

    /**
     * Account whose rows are loaded and deleted; stays 0 when the arguments carry no "accountRef".
     */
    protected int accountId;


    private ProgressBar progressBar;
    private TextView emptyView;
    private TextView footerText;
   private ProgressBar footerProgressBar;
    private TransactionReceiver receiver;
    private TransactionCursorAdapter2 adapter;
    private String emptyText = "";
    /**
     * Loader id cache for findPrompt; ~0 equals -1 and means no id has been chosen yet.
     */
    private int cachedPrompt = ~0;
    /**
     * Row to scroll to once a later load has enough rows, or null when none is waiting.
     */
    private Integer pendingPosition;
    /**
     * Set while a page request is in flight or a smooth scroll runs; it blocks further page loads
     * and receiver-triggered loader starts until onLoadFinished clears it.
     */
    private boolean loading;
    private String searchText;

    /**
     * Whether there are more transactions to retrieve.
     */
    private boolean hasMore;

    /**
     * The host must implement TransactionListener, or the cast below throws ClassCastException.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        listener = (TransactionListener) context;
    }

    /**
     * Expects arguments to be set; only the account id is read from them.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments().containsKey("accountRef")) {
            accountId = getArguments().getInt("accountRef");
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Pull-to-refresh is switched off, so paging happens only through the scroll listener.
        SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_refresh_container);
        refreshLayout.setEnabled(false);

        emptyView = (TextView) view.findViewById(R.id.progress_bar_text);
        emptyView.setVisibility(View.GONE);

        progressBar = (ProgressBar) view.findViewById(R.id.progress_bar);
        progressBar.setVisibility(View.GONE);

        // The adapter starts without a cursor; onLoadFinished supplies one through swapCursor.
        adapter = new TransactionCursorAdapter2(getActivity());

        // add progress bar to bottom of list
        LinearLayout footerView = new LinearLayout(getActivity());
        footerProgressBar = new ProgressBar(getActivity());
        footerProgressBar.setVisibility(View.GONE);
        footerView.addView(footerProgressBar);

        footerView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.MATCH_PARENT));
        footerView.setGravity(Gravity.CENTER_HORIZONTAL);

        // Second footer holds the message shown once every transaction has been loaded;
        // onLoadFinished shows it only when hasMore is false and rows exist.
        final LinearLayout allTransactionsLoadedView = new LinearLayout(getActivity());
        footerText = new TextView(getActivity());
        footerText.setText("Dit zijn alle gevonden transacties.");
        footerText.setVisibility(View.GONE);
        footerText.setPadding(10,10,10,10);

        allTransactionsLoadedView.addView(footerText);

        allTransactionsLoadedView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.MATCH_PARENT));
        allTransactionsLoadedView.setGravity(Gravity.CENTER_HORIZONTAL);

        // Both footers are added before setAdapter so the ListView wraps the adapter with them.
        // Both footers are added as not selectable.
        listView.addFooterView(footerView, null, false);
        listView.addFooterView(allTransactionsLoadedView, null, false);

        listView.setAdapter(adapter);
    }

    /**
     * Hides the list view and shows a message that no transactions were found.
     */
    protected final void showEmpty() {
        listView.setVisibility(View.GONE);
        emptyView.setText("Geen transacties gevonden.");
        emptyView.setVisibility(View.VISIBLE);
    }

    @Override
    public final int getLayoutId() {
        return 2131558501;
    }

    /**
     * Registers the broadcast receiver and the paging scroll listener each time the page becomes
     * visible; onPause unregisters the receiver.
     */
    @Override
    public void onResume() {
        super.onResume();
        // The decode offset comes from the sign of the elapsed time, which is positive while
        // running, giving 1 + 126 = 127.
        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
        byte[] filterBytes = {-111, -127, -111, -127, -127, -118, -118, -116, -121, -122, -113, -118, -124, -123, -127, -121,
                -122, -121, -127, -118, -119, -120, -124, -127, -121, -122, -115, -117, -119, -125, -118, -123};
        Object[] filterResult = new Object[1];
        decodeString((elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 126, null, filterBytes, null, filterResult);
        IntentFilter filter = new IntentFilter(((String) filterResult[0]).intern());
        // Thread priority lies in -20..19, so adding 20 gives 0..39 and shifting right by 6 gives
        // 0, making the offset 127.
        int actionOffset = (Process.getThreadPriority(0) + 20 >> 6) + 127;
        byte[] actionBytes = {-111, -127, -108, -119, -123, -114, -122, -113, -118, -124, -123, -127, -121, -122, -121, -127,
                -118, -119, -120, -124, -127, -121, -122, -115, -117, -119, -125, -118, -123};
        Object[] actionResult = new Object[1];
        decodeString(actionOffset, null, actionBytes, null, actionResult);
        filter.addAction(((String) actionResult[0]).intern());
        // A new receiver is built per resume, so the field always names the one that onPause must
        // unregister.
        receiver = new TransactionReceiver();
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(receiver, filter);
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // At the bottom when the visible range reaches the total, for example 10 + 8 ==
                // 18.
                if (shouldLoadMore(firstVisibleItem + visibleItemCount == totalItemCount)) {
                    // Setting loading before posting keeps the repeated onScroll calls from the
                    // same scroll from queueing more pages.
                    loading = true;
                    footerProgressBar.setVisibility(View.VISIBLE);
                    // The page request is posted to run after the current scroll callback returns.
                    new Handler().post(this::loadNextPage);
                }
            }

            // Asks the subclass for the next page without resetting the search.
            public final void loadNextPage() {
                refresh(false);
            }
        });
    }

    /**
     * Whether the next page should be loaded.
     *
     * @param atBottom whether the scroll is at the bottom
     * @return whether the next page should be loaded
     */
    private boolean shouldLoadMore(boolean atBottom) {
        // All four conditions must hold: the search field exists, the list end is visible, the
        // last broadcast said more rows exist, and no load is in progress.
        return isSearchMode() && atBottom && hasMore && !loading;
    }

    @Override
    public void onPause() {
        super.onPause();
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(receiver);
    }

    @Override
    public void onDestroyView() {
        // Detaches the scroll listener before the views go, so no page load starts on a view being
        // destroyed.
        listView.setOnScrollListener(null);
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Deletes the rows stored for this account under the same URI the loader reads, before the
        // fragment goes away.
        final Uri rowUri = ProviderContract2.Transactions.accountUri(accountId);
        getActivity().getContentResolver().delete(rowUri, null, null);
        super.onDestroy();
    }

    /**
     * Consumes only search submits; every other editor action returns false so the field handles
     * it as usual.
     */
    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        if (isSearchSubmit(actionId, keyEvent)) {
            // Hide keyboard.
            InputHelper.hideKeyboard(getActivity(), (EditText) textView);
            // Clears any in-flight flag so the fresh search is not blocked, then reloads with the
            // search updated.
            loading = false;
            refresh(true);
            return true;
        }
        return false;
    }

    /**
     * Accepts the IME search action or an Enter key press; the key-up of the same Enter press is
     * ignored, so one press submits once.
     */
    private boolean isSearchSubmit(int actionId, KeyEvent keyEvent) {
        final boolean searchMode = isSearchMode();
        // Check for enter key down event.
        boolean enterKeyDown = false;
        if (keyEvent != null) {
            boolean enterKey = keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER;
            enterKeyDown = enterKey && keyEvent.getAction() == KeyEvent.ACTION_DOWN;
        }
        // Outside search mode no action counts as a submit.
        if (searchMode) {
            return actionId == EditorInfo.IME_ACTION_SEARCH || enterKeyDown;
        }
        return false;
    }

    /**
     * Records where the list should scroll after a page arrives: at once if the adapter already
     * has that row, else later in onLoadFinished. For example, position 25 with 20 rows is stored,
     * and a load of 40 rows then scrolls to it.
     */
    public final void setPageLoaded(final int position, final boolean hasMore, final boolean smoothScroll) {
        if (adapter.getCount() > position) {
            smoothScrollTo(position, smoothScroll);
        } else {
            pendingPosition = position;
        }
        this.hasMore = hasMore;
    }

    /**
     * A smooth scroll marks loading so that onScroll calls during it don't request another page;
     * onLoadFinished clears the flag.
     */
    private void smoothScrollTo(final int position, final boolean smoothScroll) {
        if (smoothScroll) {
            loading = true;
        }
        listView.smoothScrollToPosition(position);
    }

    protected final void showDialog(int title, int message) {
        final DismissDialogClickListener listener = new DismissDialogClickListener(this);
        AlertDialog.Builder builder;
        DialogHelper.DialogBuilder dialogState = DialogHelper.create(getActivity(), title, message, false);
        // DialogHelper returns either a platform builder or a compat builder; the dismiss button
        // goes on whichever one is set.
        if ((builder = dialogState.builder) != null) {
            builder.setPositiveButton(2131887726, listener);
        } else {
            dialogState.compatBuilder.setPositiveButton(2131887726, listener);
        }
        DialogHelper.show(getActivity(), dialogState);
    }

    /**
     * Whether this page has built its search field, that is, it is the page being searched on.
     */
    private boolean isSearchMode() {
        return getEditText() != null;
    }

    /**
     * The search handler is taken from the activity each time it is needed, not cached.
     */
    private ToolbarCallbacks getSearchHandler() {
        return activity.getActionEvent();
    }

    /**
     * Drops the paging state of the previous search before the page is selected again.
     */
    public final void resetState() {
        loading = false;
        hasMore = false;
        pendingPosition = null;
    }

    /**
     * After the "enter a search term" dialog, the keyboard comes back for the search field.
     */
    final void onDismissDialog() {
        showKeyboard();
    }

    /**
     * Subclasses start a load here; true means a new search, false means the next page of the
     * current one.
     */
    protected abstract void refresh(boolean updateSearch);

    public abstract void setPosition(int position);

    protected abstract EditText getEditText();

    /**
     * Needs the page's search field, since requestFocus is called on it directly.
     */
    public final void showKeyboard() {
        Context context = getActivity();
        EditText searchView = getEditText();
        searchView.requestFocus();
        InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);

        // Fall back to toggling the keyboard when it could not be shown.
        if (!manager.showSoftInput(searchView, InputMethodManager.SHOW_FORCED)) {
            manager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
        }
    }

    /**
     * Stored text that applySearchText falls back to when given no text of its own.
     */
    protected final void setSearchText(String searchText) {
        this.searchText = searchText;
    }

    /**
     * Passing null makes applySearchText restore the stored search text, or do nothing when there
     * is none.
     */
    protected final void resetSearchField(EditText view) {
       applySearchText(view, null);
    }

    /**
     * Writes the given text, or the stored search text when it is empty, into the field and starts
     * a new search; with both empty it returns before touching the field.
     */
    protected final void applySearchText(EditText editText, String amount) {

        boolean isEmpty = amount == null || amount.isEmpty();
        if (isEmpty && (searchText == null || searchText.isEmpty())) {
            return;
        }

        if (isEmpty) {
            amount = searchText;
        }

        editText.setText(amount);
        // Places the cursor after the inserted text.
        editText.setSelection(editText.getText().length());
        refresh(true);
    }

    /**
     * Sends the text as the first search value and an empty second text, with no amount bounds.
     */
    protected final void loadTransactionsWithSearch(int pageSize, String searchText, boolean loadNextPage) {
        loadTransactions(pageSize, searchText, "", null, null, loadNextPage);
    }

    /**
     * Sends the text in the second text slot and leaves the first empty, with no amount bounds.
     */
    protected final void loadTransactionsForSearch(int pageSize, String searchText, boolean loadNextPage) {
        loadTransactions(pageSize, "", searchText, null, null, loadNextPage);
    }

    /**
     * Searches by amount only; both text values are empty.
     */
    protected final void loadAmountRange(int pageSize, BigDecimal min, BigDecimal max, boolean loadNextPage) {
        loadTransactions(pageSize, "", "", min, max, loadNextPage);
    }

    /**
     * Builds the search options Bundle and hands it to the toolbar's search handler; the parent
     * fragment must be a SearchFragment, or the cast fails.
     */
    private void loadTransactions(int pageSize, String searchValue, String searchText, BigDecimal min, BigDecimal max, boolean loadNextPage) {
        SearchFragment activity = (SearchFragment) getParentFragment();
        activity.onSearchStarted();
        // Only requests flagged with loadNextPage show the central loading text and spinner.
        if (loadNextPage) {
            emptyView.setText("Bezig met laden");
            emptyView.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.VISIBLE);
        }
        // The "all loaded" footer is hidden until a load finishes and reports no more rows.
        footerText.setVisibility(View.GONE);

        final Bundle options = new Bundle();
        // Color.rgb(0, 0, 0) is 0xFF000000, which is -16777216 as an int, and adding 16777343
        // gives an offset of 127.
        int pageSizeOffset = Color.rgb(0, 0, 0) + 16777343;
        byte[] pageSizeBytes = {-127, -118, -115, -127, -124, -127, -114, -127, -124, -122, -125, -115, -116, -117, -118, -118,
                -123, -122, -121, -127, -118, -119, -120, -124, -127, -121, -122, -123, -124, -125, -126, -127};
        Object[] pageSizeResult = new Object[1];
        decodeString(pageSizeOffset, null, pageSizeBytes, null, pageSizeResult);
        options.putInt(((String) pageSizeResult[0]).intern(), pageSize);

        int searchValueOffset = KeyEvent.getDeadChar(0, 0) + 127;
        byte[] searchValueBytes = {-127, -112, -123, -115, -122, -113, -118, -124, -123, -127, -121, -122, -121, -127, -118, -119,
                -120, -124, -127, -121, -122, -123, -124, -125, -126, -127};
        Object[] searchValueResult = new Object[1];
        decodeString(searchValueOffset, null, searchValueBytes, null, searchValueResult);
        options.putString(((String) searchValueResult[0]).intern(), searchValue);

        float complexToFloat = TypedValue.complexToFloat(0);
        // complexToFloat(0) is 0.0, so the sign term is 0 and the offset is 127.
        int searchTextOffset = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 127;
        byte[] searchTextBytes = {-115, -117, -119, -125, -110, -119, -124, -118, -121, -127, -111, -122, -121, -127, -118, -119,
                -120, -124, -127, -121, -122, -123, -124, -125, -126, -127};
        Object[] searchTextResult = new Object[1];
        decodeString(searchTextOffset, null, searchTextBytes, null, searchTextResult);
        options.putString(((String) searchTextResult[0]).intern(), searchText);

        int minOffset = 127 - (ViewConfiguration.getEdgeSlop() >> 16);
        byte[] minBytes = {-112, -117, -124, -114, -122, -125, -115, -116, -117, -112, -123, -122, -113, -118, -124, -123,
                -127, -121, -122, -121, -127, -118, -119, -120, -124, -127, -121, -122, -123, -124, -125, -126, -127};
        Object[] minResult = new Object[1];
        decodeString(minOffset, null, minBytes, null, minResult);
        String minKey = ((String) minResult[0]).intern();
        // An amount bound is put in the Bundle only when given, as its BigDecimal string; a null
        // bound leaves its key absent.
        if (min != null) {
            options.putString(minKey, min.toString());
        }

        int maxOffset = 127 - KeyEvent.getDeadChar(0, 0);
        byte[] maxBytes = {-117, -125, -122, -125, -115, -116, -117, -112, -123, -122, -113, -118, -124, -123, -127, -121,
                -122, -121, -127, -118, -119, -120, -124, -127, -121, -122, -123, -124, -125, -126, -127};
        Object[] maxResult = new Object[1];
        decodeString(maxOffset, null, maxBytes, null, maxResult);
        String maxKey = ((String) maxResult[0]).intern();
        if (max != null) {
            options.putString(maxKey, max.toString());
        }

        // MeasureSpec.getMode(0) is 0, so the offset is 127.
        int resetOffset = 127 - View.MeasureSpec.getMode(0);
        byte[] resetBytes = {-109, -127, -115, -122, -113, -118, -124, -123, -127, -121, -122, -121, -127, -118, -119, -120,
                -124, -127, -121, -122, -123, -124, -125, -126, -127};
        Object[] resetResult = new Object[1];
        decodeString(resetOffset, null, resetBytes, null, resetResult);
        options.putBoolean(((String) resetResult[0]).intern(), loadNextPage);

        // The handler's response is expected to arrive later as a broadcast to
        // TransactionReceiver.
        getSearchHandler().search(options);
    }

    @Override
    public final void onListItemClick(ListView listView, View view, int position, long id) {
        super.onListItemClick(listView, view, position, id);
        // Passes the clicked position, the account and whether more rows exist to the host.
        listener.onTransactionSelected(position, accountId, hasMore);
    }

    /**
     * Creates a loader only for this fragment's own id; any other id gets null.
     */
    @Override
    public final Loader<Cursor> onCreateLoader(int id, Bundle args) {
        if (id == findPrompt()) {
            final Uri transactionsUri = ProviderContract2.Transactions.accountUri(accountId);
            return new CursorLoader(getActivity(), transactionsUri, null, null, null, null);
        }
        return null;
    }

    @Override
    public final void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
        super.onLoadFinished(loader, cursor);
        if (loader.getId() == findPrompt()) {
            emptyView.setText(emptyText);
            // The empty message set by the receiver shows only when the cursor has no rows.
            emptyView.setVisibility(cursor.getCount() == 0 ? View.VISIBLE : View.GONE);
            progressBar.setVisibility(View.GONE);
            adapter.swapCursor(cursor);
            listView.setVisibility(View.VISIBLE);
            // Clearing loading here is what lets onScroll request the next page again.
            loading = false;
            // Scroll to the pending position once it has been loaded.
            if (pendingPosition != null && cursor.getCount() > pendingPosition) {
                listView.smoothScrollToPosition(pendingPosition);
                pendingPosition = null;
            }
            // Check if we should show progress bar or message that all transactions were loaded.
            footerProgressBar.setVisibility(hasMore ? View.VISIBLE : View.GONE);
            // With more rows, the spinner footer shows and the text is hidden; with none, the text
            // shows only if at least one row exists, so an empty list shows neither footer.
            int visibility = hasMore ? View.GONE : cursor.getCount() > 0 ? View.VISIBLE : View.GONE;
            footerText.setVisibility(visibility);
        }
    }

    /**
     * Drops the cursor from the adapter so it holds no reference to a cursor the loader is
     * releasing.
     */
    @Override
    public final void onLoaderReset(Loader<Cursor> loader) {
        if (loader.getId() == findPrompt()) {
            adapter.swapCursor(null);
        }
    }

    /**
     * Picks the lowest loader id from 1 upward that the LoaderManager isn't using and keeps it for
     * later calls. For example, with loaders 1 and 2 already present it returns 3.
     */
    protected final int findPrompt() {
        if (cachedPrompt != ~0) {
            return cachedPrompt;
        }
        LoaderManager loaderManager = getLoaderManager();
        int loaderId = 1;
        while (loaderManager.getLoader(loaderId) != null) {
            ++loaderId;
        }
        cachedPrompt = loaderId;
        return cachedPrompt;
    }

    /**
     * Receives search results from local broadcasts. Any broadcast starts the loader unless a load
     * is in flight, and its action decides whether to update paging state or pass the intent on.
     */
    final class TransactionReceiver extends BroadcastReceiver {

        private TransactionReceiver() {
            this.listFragment = TransactionListFragment2.this;
        }

        private TransactionListFragment2 listFragment;

        @Override
        public void onReceive(Context context, Intent intent) {
            final String intentAction = intent.getAction();
            // initLoader reuses an existing loader with this id, so repeated broadcasts don't
            // create new ones.
            if (!listFragment.loading) {
                listFragment.getLoaderManager().initLoader(listFragment.findPrompt(), null, listFragment);
            }
            int listOffset = TextUtils.getCapsMode("", 0, 0) + 127;
            byte[] listBytes = {-114, -119, -114, -119, -119, -126, -126, -115, -120, -121, -116, -126, -118, -127, -119, -120,
                    -121, -120, -119, -126, -124, -117, -118, -119, -120, -121, -122, -123, -124, -125, -126, -127};
            Object[] listResult = new Object[1];
            decodeString(listOffset, null, listBytes, null, listResult);
            // For the first action, the empty message is set and hasMore comes from a boolean
            // extra that defaults to false when missing.
            if (((String) listResult[0]).intern().equals(intentAction)) {
                listFragment.emptyText = "Geen transacties gevonden.";
                long uptimeMillis = SystemClock.uptimeMillis();
                int extraOffset = 128 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
                byte[] extraBytes = {-119, -111, -110, -127, -111, -124, -127, -117, -127, -121, -119, -118, -123, -112, -121,
                        -120, -119, -126, -124, -117, -118, -119, -120, -121, -127, -118, -125, -113, -119};
                Object[] extraResult = new Object[1];
                decodeString(extraOffset, null, extraBytes, null, extraResult);
                listFragment.hasMore = intent.getBooleanExtra(((String) extraResult[0]).intern(), false);
                return;
            }
            // combineMeasuredStates(0, 0) is 0, so the offset is 127.
            int otherOffset = 127 - View.combineMeasuredStates(0, 0);
            byte[] otherBytes = {-114, -119, -111, -124, -127, -109, -121, -116, -126, -118, -127, -119, -120, -121, -120,
                    -119, -126, -124, -117, -118, -119, -120, -121, -122, -123, -124, -125, -126, -127};
            Object[] otherResult = new Object[1];
            decodeString(otherOffset, null, otherBytes, null, otherResult);
            // The second action passes the whole intent to handleIntent; any other action only has
            // the loader start above.
            if (((String) otherResult[0]).intern().equals(intentAction)) {
                listFragment.handleIntent(intent);
            }
        }

        /**
         * Same decoding scheme as the outer decodeString, but with this class's own table and key.
         */
        private static void decodeString(int i, char[] encodedChars, byte[] encodedBytes, int[] keys, Object[] result) {
            String str;
            // DecoderState's index and length are shared static counters, so each loop must run
            // entirely under its lock.
            synchronized (DecoderState.lock) {
                char[] table = receiverTable;
                int key = receiverKey;

                if (decodeFlagD) {
                    char[] chars = new char[DecoderState.length = encodedBytes.length];
                    DecoderState.index = 0;

                    while (DecoderState.index < DecoderState.length) {
                        // Reads the input from its last element to its first; each byte plus the
                        // offset must fall inside the table, and the key is subtracted from the
                        // table char.
                        chars[DecoderState.index] = (char) (table[encodedBytes[DecoderState.length - 1 - DecoderState.index] + i] - key);
                        DecoderState.index++;
                    }

                    str = new String(chars);
                } else if (decodeFlagC) {
                    char[] chars = new char[DecoderState.length = encodedChars.length];
                    DecoderState.index = 0;

                    while (DecoderState.index < DecoderState.length) {
                        chars[DecoderState.index] = (char) (table[encodedChars[DecoderState.length - 1 - DecoderState.index] - i] - key);
                        DecoderState.index++;
                    }

                    str = new String(chars);
                } else {
                    char[] chars = new char[DecoderState.length = keys.length];
                    DecoderState.index = 0;

                    while (DecoderState.index < DecoderState.length) {
                        chars[DecoderState.index] = (char) (table[keys[DecoderState.length - 1 - DecoderState.index] - i] - key);
                        DecoderState.index++;
                    }

                    str = new String(chars);
                }
            }
            result[0] = str;
        }

        private static boolean
                decodeFlagD = true;

        private static boolean
                decodeFlagC = true;

        private static char[]
                receiverTable = new char[]{'\u0157', '\u0159', '\u016a', '\u015f', '\u0165', '\u0164',
                '\u0175', '\u0169', '\u015b', '\u0168', '\u016c', '\u015e', '\u016b', '\u015a', '\u016e', '\u0163',
                '\u0162', '\u0158', '\u015c'};

        private static int
                receiverKey = 278;
    }

    /**
     * Callbacks the host activity provides; onAttach requires the context to implement it.
     */
    public interface TransactionListener {

        /**
         * Invoked when transaction is selected.
         *
         * @param position position of selected transaction
         * @param accountId the account id
         * @param hasMore   whether there are more transactions left
         */
        void onTransactionSelected(int position, int accountId, boolean hasMore);

        void onSearchChanged(String searchText);

        void onAmountFilterChanged(String searchText, String tabIdentifier, BigDecimal min, BigDecimal max);

    }

    private static char[] decodeTable;
    private static int decodeKey;
    private static boolean decodeFlagA;
    private static boolean decodeFlagB;

    /**
     * Builds a string into result[0] by walking the chosen input array from the end and mapping
     * each element through decodeTable. The byte branch adds the offset to the element, while the
     * char and int branches subtract it; each output char is then the table char minus decodeKey.
     */
    private static void decodeString(int i, char[] encodedChars, byte[] encodedBytes, int[] keys, Object[] result) {
        String decodedString;
        synchronized (DecoderState.lock) {
            char[] decodeTable = TransactionListFragment2.decodeTable;
            int key = TransactionListFragment2.decodeKey;

            // With both flags set by initDecoder, the byte branch is the one used, which matches
            // callers passing only byte arrays.
            if (decodeFlagB) {
                int length = encodedBytes.length;
                DecoderState.length = length;
                char[] decodedChars = new char[length];
                DecoderState.index = 0;

                while (DecoderState.index < DecoderState.length) {
                    byte b = encodedBytes[(DecoderState.length - 1) - DecoderState.index];
                    // A byte index outside the table range throws ArrayIndexOutOfBoundsException,
                    // so each input byte has to pair with its offset.
                    decodedChars[DecoderState.index] = (char) ((decodeTable[b + i] - key));
                    DecoderState.index++;
                }
                decodedString = new String(decodedChars);
            } else if (decodeFlagA) {
                int length = encodedChars.length;
                DecoderState.length = length;
                char[] decodedChars = new char[length];
                DecoderState.index = 0;
                while (DecoderState.index < DecoderState.length) {
                    char c = encodedChars[(DecoderState.length - 1) - DecoderState.index];
                    decodedChars[DecoderState.index] = (char) ((decodeTable[c - i]) - key);
                    DecoderState.index++;
                }
                decodedString = new String(decodedChars);
            } else {
                int length = keys.length;
                DecoderState.length = length;
                char[] decodedChars = new char[length];
                DecoderState.index = 0;
                while (DecoderState.index < DecoderState.length) {
                    int keyValue = keys[(DecoderState.length - 1) - DecoderState.index];
                    decodedChars[DecoderState.index] = (char) ((decodeTable[keyValue - i]) - key);
                    DecoderState.index++;
                }
                decodedString = new String(decodedChars);
            }
        }
        result[0] = decodedString;
    }

    /**
     * Fills the table, key and flags that decodeString reads; it must run before any decode call.
     */
    static void initDecoder() {
        decodeFlagA = true;
        decodeTable = new char[]{'\u011a', '\u012d', '\u0129', '\u0127', '\u0116', '\u0134', '\u0128',
                '\u012b', '\u011e', '\u0118', '\u0124', '\u012a', '\u0123', '\u011b', '\u011d', '\u0122', '\u0119',
                '\u0125', '\u012c', '\u0121'};
        decodeFlagB = true;
        decodeKey = 213;
    }

    static {
        // Runs initDecoder when the class is initialised, so the table is set before any instance
        // can decode.
        initDecoder();
    }
}
