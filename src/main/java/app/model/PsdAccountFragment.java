/*
 * Shows one account's transaction list, taking the account number from the fragment arguments and
 * filling three views from loaders: loader 3 reads the account row, loader 2 makes a one-off first
 * check, and loader 1 supplies the list cursor. Fetching new data is asked of the toolbar
 * callbacks as a sync bundle, either from a swipe refresh, from reaching the list end, or from an
 * empty first check. A local broadcast receiver, registered only between onStart and onStop,
 * updates the more-available flag and starts loader 1 when a sync result arrives. The loading flag
 * blocks repeated end-of-list requests until updateEmptyView clears it, and item clicks go to the
 * host activity, which must implement Callbacks.
 */
package app.model;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.text.Normalizer;

import nl.snsbank.snsbankieren.R;

/**
 * Passes itself as the loader callbacks for ids 1, 2 and 3, so onViewCreated must have run before
 * any load finishes, because the bind and empty-view methods write to views it looks up.
 */
public final class PsdAccountFragment extends BaseListFragment implements SwipeRefreshLayout.OnRefreshListener {
    // Counters driving opaque branches; some of those branches fault deliberately.
    private static int counterA = 1;
    private static int counterB = 0;
    /**
     * Eighteen round keys for decodeWords: indices 0 to 15 feed the sixteen rounds and 16 and 17
     * the final step. Each call works on a clone, so the key schedule never changes this table.
     */
    private static int[] keys = {366097684, -1226885921, -296742414, 135985314, -127711004, 353607112, 412458171, -1890940936, -843113753, -2044735325, 1520799647, 1999039073, -812880184, 73591174, -1503178250, 791703970, 2068092647, 1260317981};
    /**
     * Created anew in each onStart and unregistered in onStop, so it only receives broadcasts
     * while the fragment is started.
     */
    private AccountReceiver receiver;
    /**
     * Host activity cast in onAttach and set to null in onDetach, so loadPage and setHasDecor may
     * only be called while the fragment is attached.
     */
    private Callbacks callbacks;
    private HeaderView headerView;
    /**
     * Whether the server has more rows. It is true on a fresh start, restored from
     * EXTRA_MORE_AVAILABLE after recreation, and overwritten by broadcasts, loader 2 extras and
     * selectPosition.
     */
    private boolean hasMore;
    private AccountRowView accountRow;
    private TextView rowTitle;
    private ImageView rowIcon;
    private SwipeRefreshLayout swipeRefresh;
    /**
     * Guards end-of-list paging. The scroll listener and scrollTo set it, and updateEmptyView
     * clears it after every loader 1 result.
     */
    private boolean loading;
    private String accountNumber;
    private ProgressBar loadingBar;
    private ProgressBar footerProgress;
    /**
     * Inflated without a parent in onViewCreated; bindHeader adds it as a non-selectable list
     * header only for states that need a message.
     */
    private RelativeLayout headerRow;
    /**
     * Row index asked for before the adapter had that many rows. updateEmptyView scrolls to it
     * once a later cursor is long enough, then clears it.
     */
    private Integer pendingPosition;
    private TransactionCursorAdapter3 adapter;
    private TextView footerText;
    private TextView emptyView;
    /**
     * Holds the last empty-state text. setEmptyState stores it without displaying it;
     * updateEmptyView also puts it into the empty view.
     */
    private String emptyMessage = "";

    /**
     * The attaching activity must implement this, or the cast in onAttach throws
     * ClassCastException.
     */
    public interface Callbacks {
        /**
         * Receives the clicked cursor row index, with list headers already subtracted, plus the
         * current more-available flag.
         */
        void loadPage(String accountNumber, int position, boolean moreAvailable);

        void setHasDecor(String accountNumber);
    }

    /**
     * Inner receiver tied to the enclosing fragment. One action refreshes paging state and starts
     * loader 1; every other action is handed to the fragment's handleIntent.
     */
    final class AccountReceiver extends BroadcastReceiver {
        private static int counterD = 1;
        private static int counterC = 0;
        private static boolean useCipherChars = true;
        private static char[] cipherChars = {319, 321, 338, 327, 333, 332, 349, 337, 323, 336, 340, 334, 322, 304, 339, 342, 331, 330, 320};
        private static boolean useBytes = true;
        private static int shift = 254;
        private PsdAccountFragment fragment;

        @Override
        public final void onReceive(Context context, Intent intent) {
            // The action is compared against a string decoded freshly on each broadcast, and
            // interned before the equals check.
            String action = intent.getAction();
            byte[] actionBytes = {-115, -119, -115, -119, -119, -126, -126, -113, -120, -121, -120, -122, -123, -124, -125, -126, -127, -120, -122, -127, -118, -125, -121, -114, -115, -120, -116, -121, -120, -119, -126, -124, -117, -118, -119, -120, -121, -122, -123, -124, -125, -126, -127};
            Object[] decoded = new Object[1];
            decodeBytes(TextUtils.indexOf("", '0') + 128, null, actionBytes, null, decoded);
            // The sync-result action: the fragment's more-available flag is taken from a boolean
            // extra whose key is decoded the same way.
            if (((String) decoded[0]).intern().equals(action)) {
                int step = counterC + 13;
                counterD = step % 128;
                if (step % 2 == 0) {
                    PsdAccountFragment psdAccountFragment = this.fragment;
                    byte[] extraBytes = {-119, -110, -109, -127, -110, -124, -127, -117, -127, -121, -119, -118, -123, -111, -121, -120, -119, -126, -124, -117, -118, -119, -120, -121, -127, -118, -125, -112, -119};
                    Object[] extraKey = new Object[1];
                    decodeBytes((android.os.Process.myTid() - 61) * 51, null, extraBytes, null, extraKey);
                    PsdAccountFragment.setHasMore(psdAccountFragment, intent.getBooleanExtra(((String) extraKey[0]).intern(), true));
                    // While a request is still marked as loading, the receiver stops here without
                    // starting loader 1; the pending load's result will clear the flag and refresh
                    // the list.
                    if (PsdAccountFragment.isLoading(this.fragment)) {
                        return;
                    }
                } else {
                    PsdAccountFragment psdAccountFragment2 = this.fragment;
                    byte[] extraBytes = {-119, -110, -109, -127, -110, -124, -127, -117, -127, -121, -119, -118, -123, -111, -121, -120, -119, -126, -124, -117, -118, -119, -120, -121, -127, -118, -125, -112, -119};
                    Object[] extraKey = new Object[1];
                    decodeBytes(127 - (android.os.Process.myTid() >> 22), null, extraBytes, null, extraKey);
                    PsdAccountFragment.setHasMore(psdAccountFragment2, intent.getBooleanExtra(((String) extraKey[0]).intern(), false));
                    if (PsdAccountFragment.isLoading(this.fragment)) {
                        return;
                    }
                }
                step = counterC + 101;
                counterD = step % 128;
                // initLoader keeps an existing loader 1 instead of recreating it, so repeated
                // broadcasts reuse the same collections cursor loader.
                this.fragment.getLoaderManager().initLoader(1, null, this.fragment);
                return;
            }
            // Broadcasts with the second registered action, or any action other than the
            // sync-result one, end up here.
            PsdAccountFragment.handleIntent(this.fragment, intent);
        }

        /**
         * Private, so instances come only from onStart, which creates them inside the fragment and
         * binds them to it.
         */
        private AccountReceiver() {
            this.fragment = PsdAccountFragment.this;
        }

        // Decodes an obfuscated string into out[0].
        private static void decodeBytes(int offset, char[] chars, byte[] bytes, int[] ints, Object[] out) {
            String result;
            // The loop index and length live in static fields of CharCipherState, so the whole
            // decode holds its lock to keep concurrent callers from sharing them.
            synchronized (CharCipherState.lock) {
                char[] table = PsdAccountFragment.AccountReceiver.cipherChars;
                int base = PsdAccountFragment.AccountReceiver.shift;
                if (PsdAccountFragment.AccountReceiver.useBytes) {
                    char[] decoded = new char[(CharCipherState.length = bytes.length)];
                    CharCipherState.index = 0;
                    while (CharCipherState.index < CharCipherState.length) {
                        // Output index i reads the input from the end, at length - 1 - i, shifts
                        // it by offset, looks it up in cipherChars and subtracts shift. For a
                        // three-byte input, output 0 comes from bytes[2] and output 2 from
                        // bytes[0].
                        decoded[CharCipherState.index] = (char) ((table[bytes[(CharCipherState.length - 1) - CharCipherState.index] + offset]) - base);
                        CharCipherState.index++;
                    }
                    result = new String(decoded);
                } else if (PsdAccountFragment.AccountReceiver.useCipherChars) {
                    char[] decoded = new char[(CharCipherState.length = chars.length)];
                    CharCipherState.index = 0;
                    while (CharCipherState.index < CharCipherState.length) {
                        decoded[CharCipherState.index] = (char) ((table[chars[(CharCipherState.length - 1) - CharCipherState.index] - offset]) - base);
                        CharCipherState.index++;
                    }
                    result = new String(decoded);
                } else {
                    char[] decoded = new char[(CharCipherState.length = ints.length)];
                    CharCipherState.index = 0;
                    while (CharCipherState.index < CharCipherState.length) {
                        decoded[CharCipherState.index] = (char) ((table[ints[(CharCipherState.length - 1) - CharCipherState.index] - offset]) - base);
                        CharCipherState.index++;
                    }
                    result = new String(decoded);
                }
            }
            // The result goes back through a one-element array, so callers read out[0] and cast it
            // to String.
            out[0] = result;
        }
    }

    /**
     * Static accessor that lets the anonymous scroll listener read hasMore.
     */
    static boolean isMoreAvailable(PsdAccountFragment psdAccountFragment) {
        int step = counterA + 23;
        counterB = step % 128;
        boolean moreAvailable = psdAccountFragment.hasMore;
        if (step % 2 != 0) {
            step = 65 / 0;
        }
        step = counterB + 99;
        counterA = step % 128;
        if (step % 2 == 0) {
            step = ((Object[]) null).length;
        }
        return moreAvailable;
    }

    /**
     * Forwards intents from the receiver to the fragment's handleIntent method.
     */
    static void handleIntent(PsdAccountFragment psdAccountFragment, Intent intent) {
        int step = counterB + 113;
        counterA = step % 128;
        psdAccountFragment.handleIntent(intent);
        step = counterA + 25;
        counterB = step % 128;
        if (step % 2 != 0) {
            step = ((Object[]) null).length;
        }
    }

    /**
     * Marks a page request as in progress; the return value is the constant true.
     */
    static boolean setLoading(PsdAccountFragment psdAccountFragment) {
        int step = counterA + 117;
        counterB = step % 128;
        psdAccountFragment.loading = true;
        step = counterB + 35;
        counterA = step % 128;
        return true;
    }

    /**
     * Stores the receiver's more-available flag on the fragment and returns the same value it was
     * given.
     */
    static boolean setHasMore(PsdAccountFragment psdAccountFragment, boolean moreAvailable) {
        int step = counterB + 21;
        counterA = step % 128;
        if (step % 2 == 0) {
            psdAccountFragment.hasMore = moreAvailable;
            step = ((Object[]) null).length;
        } else {
            psdAccountFragment.hasMore = moreAvailable;
        }
        return moreAvailable;
    }

    /**
     * Gives the scroll listener the account number that onCreate read from the arguments.
     */
    static String getAccountNumber(PsdAccountFragment psdAccountFragment) {
        int step = counterA + 125;
        counterB = step % 128;
        String accountNumber = psdAccountFragment.accountNumber;
        step = counterA + 7;
        counterB = step % 128;
        if (step % 2 != 0) {
            step = 92 / 0;
        }
        return accountNumber;
    }

    /**
     * Exposes the footer spinner so the scroll listener can show it while a page loads.
     */
    static ProgressBar getFooterProgress(PsdAccountFragment psdAccountFragment) {
        int step = counterA + 15;
        counterB = step % 128;
        ProgressBar progressBar = psdAccountFragment.footerProgress;
        if (step % 2 != 0) {
            ((Object) null).hashCode();
        }
        step = counterB + 99;
        counterA = step % 128;
        if (step % 2 == 0) {
            ((Object) null).hashCode();
        }
        return progressBar;
    }

    /**
     * Fetches the toolbar callbacks object from the fragment for requestAccounts.
     */
    static ToolbarCallbacks getActionEventOf(PsdAccountFragment psdAccountFragment) {
        int step = counterB + 95;
        counterA = step % 128;
        ToolbarCallbacks actionEvent = psdAccountFragment.getActionEvent();
        if (step % 2 == 0) {
            ((Object) null).hashCode();
        }
        return actionEvent;
    }

    /**
     * Read by the scroll listener and the receiver to skip work while a request is outstanding.
     */
    static boolean isLoading(PsdAccountFragment psdAccountFragment) {
        int step = counterA + 17;
        counterB = step % 128;
        boolean loading = psdAccountFragment.loading;
        if (step % 2 != 0) {
            step = 27 / 0;
        }
        step = counterB + 81;
        counterA = step % 128;
        if (step % 2 == 0) {
            step = 41 / 0;
        }
        return loading;
    }

    /**
     * Factory that stores the account number under EXTRA_ACCOUNT_NUMBER; onCreate reads it back
     * with getArguments(), so a fragment built without arguments fails there.
     */
    public static PsdAccountFragment newInstance(String accountNumber) {
        PsdAccountFragment psdAccountFragment = new PsdAccountFragment();
        Bundle bundle = new Bundle();
        bundle.putString("EXTRA_ACCOUNT_NUMBER", accountNumber);
        psdAccountFragment.setArguments(bundle);
        int step = counterA + 99;
        counterB = step % 128;
        return psdAccountFragment;
    }

    @Override
    public final int getTitleResId() {
        int step = counterB + 119;
        counterA = step % 128;
        if (step % 2 == 0) {
            step = ((Object[]) null).length;
        }
        step = counterB + 59;
        counterA = step % 128;
        if (step % 2 == 0) {
            step = 63 / 0;
        }
        return 2131887969;
    }

    @Override
    public final int getLayoutResId() {
        int step = counterB + 123;
        counterA = step % 128;
        step = counterA + 23;
        counterB = step % 128;
        if (step % 2 != 0) {
            step = ((Object[]) null).length;
        }
        return 2131558516;
    }

    @Override
    public final void onAttach(Context context) {
        int step = counterA + 109;
        counterB = step % 128;
        if (step % 2 != 0) {
            super.onAttach(context);
            // A host that does not implement Callbacks makes this cast throw ClassCastException
            // during attach.
            this.callbacks = (Callbacks) context;
            step = 64 / 0;
        } else {
            super.onAttach(context);
            this.callbacks = (Callbacks) context;
        }
        step = counterB + 27;
        counterA = step % 128;
        if (step % 2 == 0) {
            step = 93 / 0;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read before any loader starts, because every loader URI and sync request is built from
        // this account number.
        this.accountNumber = getArguments().getString("EXTRA_ACCOUNT_NUMBER");
        // A fresh fragment assumes more rows exist, so an empty first check triggers a sync; after
        // recreation the saved flag is used, defaulting to true.
        if (savedInstanceState == null) {
            this.hasMore = true;
            int step = counterA + 43;
            counterB = step % 128;
        } else {
            this.hasMore = savedInstanceState.getBoolean("EXTRA_MORE_AVAILABLE", true);
            int step = counterA + 43;
            counterB = step % 128;
        }
        // Only the account row and the first-check loader start here. Loader 1 starts later, from
        // loader 2's result or from a sync broadcast.
        getLoaderManager().initLoader(2, null, this);
        getLoaderManager().initLoader(3, null, this);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.headerView = (HeaderView) view.findViewById(R.id.psd2_transactions_overview_last_update_layout);
        this.accountRow = (AccountRowView) view.findViewById(R.id.psd2_transactions_selected_account);
        this.accountRow.setOnClickListener(new DismissClickListener6(this));
        // Inflated with a null parent so it is not attached; bindHeader decides whether it joins
        // the list.
        this.headerRow = (RelativeLayout) LayoutInflater.from(getActivity()).inflate(2131558625, null);
        this.rowTitle = (TextView) this.headerRow.findViewById(R.id.list_text_1);
        this.rowIcon = (ImageView) this.headerRow.findViewById(R.id.list_icon);
        this.loadingBar = (ProgressBar) view.findViewById(R.id.loadingProgress);
        this.emptyView = (TextView) view.findViewById(android.R.id.empty);
        // Both footers are added before the adapter is set, since older ListView versions accept
        // footer views only before setAdapter.
        addFooterProgress();
        addEmptyFooter();
        // The adapter starts with no cursor; updateEmptyView hands it each loader 1 cursor.
        this.adapter = new TransactionCursorAdapter3(getContext(), null);
        this.listView.setAdapter(this.adapter);
        this.swipeRefresh = (SwipeRefreshLayout) view.findViewById(R.id.swipe_refresh_container);
        this.swipeRefresh.setOnRefreshListener(this);
        int step = counterA + 115;
        counterB = step % 128;
    }

    /**
     * Tells the host which account this fragment shows, passing the account number to setHasDecor.
     */
    public final void updateDecor() {
        int step = counterA + 71;
        counterB = step % 128;
        this.callbacks.setHasDecor(this.accountNumber);
        step = counterB + 9;
        counterA = step % 128;
        if (step % 2 == 0) {
            step = 46 / 0;
        }
    }

    /**
     * Adds a centred, hidden spinner as a non-selectable footer; it is shown while a page request
     * runs and hidden after each list load.
     */
    private void addFooterProgress() {
        LinearLayout linearLayout = new LinearLayout(getContext());
        this.footerProgress = new ProgressBar(getContext());
        this.footerProgress.setVisibility(View.GONE);
        linearLayout.addView(this.footerProgress);
        linearLayout.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.MATCH_PARENT));
        linearLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        this.listView.addFooterView(linearLayout, null, false);
        int step = counterA + 31;
        counterB = step % 128;
        if (step % 2 != 0) {
            step = 86 / 0;
        }
    }

    /**
     * Adds a padded, hidden text footer. updateEmptyView shows it once the list has rows and
     * hasMore is false, marking the end of the data.
     */
    private void addEmptyFooter() {
        LinearLayout linearLayout = new LinearLayout(getContext());
        this.footerText = new TextView(getContext());
        this.footerText.setText(2131887389);
        int dimensionPixelOffset = getResources().getDimensionPixelOffset(2131165339);
        this.footerText.setPadding(dimensionPixelOffset, dimensionPixelOffset, dimensionPixelOffset, dimensionPixelOffset);
        linearLayout.addView(this.footerText);
        this.footerText.setVisibility(View.GONE);
        linearLayout.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.MATCH_PARENT));
        linearLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        this.listView.addFooterView(linearLayout, null, false);
        int step = counterA + 81;
        counterB = step % 128;
        if (step % 2 != 0) {
            step = 13 / 0;
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        // The filter matches two actions, each decoded from its word array and interned before
        // use.
        int[] actionWords = {-1895177491, 1252430248, -1023599140, 691059046, -481903240, 1418893050, 1258721551, -1370112729, -15915786, -46965671, -1159558802, 129948756, -890656921, 403622238, 272010407, -198044157, 1777439823, 1032981538, 251829421, 237714170, 1510479237, 608052680};
        Object[] decoded = new Object[1];
        decodeWords(43 - TextUtils.getOffsetAfter("", 0), actionWords, decoded);
        IntentFilter intentFilter = new IntentFilter(((String) decoded[0]).intern());
        int[] secondActionWords = {-1895177491, 1252430248, -1023599140, 691059046, -481903240, 1418893050, 1258721551, -1370112729, -15915786, -46965671, -1159558802, 129948756, -890656921, 403622238, 272010407, -198044157, -929016942, -968650806, 2065502588, 1704521108};
        decoded = new Object[1];
        decodeWords(Gravity.getAbsoluteGravity(0, 0) + 40, secondActionWords, decoded);
        intentFilter.addAction(((String) decoded[0]).intern());
        // A new receiver per start pairs with the unregister in onStop, so no receiver outlives
        // the started state.
        this.receiver = new AccountReceiver();
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(this.receiver, intentFilter);
        int step = counterA + 75;
        counterB = step % 128;
    }

    /**
     * Reinstalled after every list load. It fires one non-refresh sync when the last list item
     * becomes visible, more data exists, and nothing is loading.
     */
    private void setScrollListener() {
        final PsdAccountFragment psdAccountFragment = this;
        psdAccountFragment.listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public final void onScrollStateChanged(AbsListView absListView, int scrollState) {
            }

            @Override
            public final void onScroll(AbsListView absListView, int firstVisible, int visibleCount, int totalCount) {
                // End is reached when first visible plus visible count equals the total, footers
                // and headers included; for example 10 + 6 = 16 rows.
                if (firstVisible + visibleCount == totalCount && PsdAccountFragment.isMoreAvailable(psdAccountFragment) && !PsdAccountFragment.isLoading(psdAccountFragment)) {
                    PsdAccountFragment.getFooterProgress(psdAccountFragment).setVisibility(View.VISIBLE);
                    PsdAccountFragment.requestAccounts(PsdAccountFragment.getActionEventOf(psdAccountFragment), PsdAccountFragment.getAccountNumber(psdAccountFragment), false);
                    // Set after the request so further scroll callbacks during the same fling skip
                    // the branch until updateEmptyView resets the flag.
                    PsdAccountFragment.setLoading(psdAccountFragment);
                }
            }
        });
        int step = counterA + 51;
        counterB = step % 128;
        if (step % 2 != 0) {
            step = 80 / 0;
        }
    }

    /**
     * A swipe asks for a full refresh sync. While the indicator spins, updateEmptyView leaves the
     * empty view and progress bar alone, then stops the indicator.
     */
    @Override
    public final void onRefresh() {
        int step = counterB + 91;
        counterA = step % 128;
        if (step % 2 == 0) {
            this.swipeRefresh.setRefreshing(true);
            requestAccounts(getActionEvent(), this.accountNumber, true);
        } else {
            this.swipeRefresh.setRefreshing(true);
            requestAccounts(getActionEvent(), this.accountNumber, true);
        }
        step = counterA + 125;
        counterB = step % 128;
    }

    @Override
    public final void onStop() {
        int step = counterA + 33;
        counterB = step % 128;
        // Unregistered before super.onStop so no broadcast reaches a stopped fragment.
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(this.receiver);
        super.onStop();
        step = counterB + 103;
        counterA = step % 128;
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        int step = counterB + 13;
        counterA = step % 128;
        if (step % 2 != 0) {
            super.onSaveInstanceState(bundle);
            // Saved so onCreate can restore paging state instead of assuming more rows exist.
            bundle.putBoolean("EXTRA_MORE_AVAILABLE", this.hasMore);
        } else {
            super.onSaveInstanceState(bundle);
            bundle.putBoolean("EXTRA_MORE_AVAILABLE", this.hasMore);
            ((Object) null).hashCode();
        }
    }

    @Override
    public final void onListItemClick(ListView listView, View view, int position, long id) {
        int step = counterB + 21;
        counterA = step % 128;
        if (step % 2 != 0) {
            super.onListItemClick(listView, view, position, id);
            // Header views occupy the first list positions, so they are subtracted to get the
            // cursor row; with one header shown, position 3 becomes row 2.
            this.callbacks.loadPage(this.accountNumber, position - listView.getHeaderViewsCount(), this.hasMore);
        } else {
            super.onListItemClick(listView, view, position, id);
            this.callbacks.loadPage(this.accountNumber, position / listView.getHeaderViewsCount(), this.hasMore);
        }
    }

    @Override
    public final Loader<Cursor> onCreateLoader(int id, Bundle bundle) {
        // Loader 1 reads the collections URI for this account and feeds the list adapter.
        if (id != 1) {
            int step = counterA + 1;
            counterB = step % 128;
            if (step % 2 != 0 ? id != 3 : id != 2) {
                if (id != 3) {
                    step = counterA + 45;
                    counterB = step % 128;
                    return null;
                }
                // Reads the single account row that bindAccount shows in the account view.
                Uri uri = ProviderContract2.Account.buildAccountUri(this.accountNumber);
                return new CursorLoader(getContext(), uri, null, null, null, null);
            }
        }
        // The collections URI is also used for loader 2, the one-off first check whose row count
        // decides whether a sync is needed.
        Uri uri = ProviderContract2.Collections.buildCollectionsUri(this.accountNumber);
        return new CursorLoader(getContext(), uri, null, null, null, null);
    }

    @Override
    public final void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
        super.onLoadFinished(loader, cursor);
        // Wrapped once so each branch reads the same cursor through its cursor field.
        CursorWrapper accountCursor = new CursorWrapper(cursor);
        int id = loader.getId();
        if (id == 3) {
            // The account view is bound only when the cursor has a first row; an empty result
            // leaves it unchanged.
            if (accountCursor.cursor.moveToFirst()) {
                bindAccount(accountCursor);
            }
        } else if (id == 1) {
            int step = counterA + 39;
            counterB = step % 128;
            if (step % 2 != 0) {
                // The list cursor drives both the empty and footer state and the status header
                // row.
                updateEmptyView(cursor);
                bindHeader(accountCursor);
                ((Object) null).hashCode();
            } else {
                updateEmptyView(cursor);
                bindHeader(accountCursor);
            }
        } else if (id == 2) {
            boolean loadNextPage = false;
            // Only an empty first check can start a sync, and only while hasMore is true. With
            // rows present, or no more data, loader 1 starts at once instead.
            if (accountCursor.cursor.getCount() == 0) {
                int step = counterA + 81;
                counterB = step % 128;
                boolean moreAvailable = this.hasMore;
                if (step % 2 != 0) {
                    step = ((Object[]) null).length;
                }
                loadNextPage = moreAvailable;
            }
            if (loadNextPage) {
                // Empty and more available: sync first, and the broadcast that follows starts
                // loader 1.
                setEmptyState();
            } else {
                Bundle extras = cursor.getExtras();
                int[] moreKeyWords = {-810249519, -58088650, -16066556, 1921694597, 2144562356, 1276751417, -1152506914, -116409417, 1179109176, 237378257, 1333777036, -382373048, 1406631818, -1565528575, -1622390766, -102576901};
                Object[] decoded = new Object[1];
                decodeWords(29 - Gravity.getAbsoluteGravity(0, 0), moreKeyWords, decoded);
                // The more-available flag comes from the cursor extras under a decoded key,
                // defaulting to false when missing.
                this.hasMore = extras.getBoolean(((String) decoded[0]).intern(), false);
                getLoaderManager().initLoader(1, null, this);
            }
            // Loader 2 serves only this first check, so it is destroyed after one result and does
            // not run again on later changes.
            getLoaderManager().destroyLoader(2);
        }
    }

    @Override
    public final void onLoaderReset(Loader<Cursor> loader) {
        int step = counterB + 15;
        counterA = step % 128;
        // Only the list loader owns the adapter cursor, so only its reset detaches the cursor from
        // the adapter.
        if (loader.getId() == 1) {
            this.adapter.changeCursor((Cursor) null);
            step = counterB + 107;
            counterA = step % 128;
        }
    }

    private void updateEmptyView(Cursor cursor) {
        int step = counterA + 57;
        counterB = step % 128;
        // During a swipe refresh the empty view and main progress bar are left as they were until
        // the refresh result arrives.
        if (!this.swipeRefresh.isRefreshing()) {
            step = counterA + 105;
            counterB = step % 128;
            boolean hasRows;
            if (step % 2 != 0) {
                int count = cursor.getCount();
                step = ((Object[]) null).length;
                hasRows = count != 0;
            } else {
                hasRows = cursor.getCount() != 0;
            }
            // Rows hide the empty view; no rows and no more data shows the empty message; no rows
            // with more data coming keeps it hidden while a sync may still fill the list.
            if (hasRows) {
                this.emptyView.setVisibility(View.GONE);
            } else if (!this.hasMore) {
                step = counterA + 23;
                counterB = step % 128;
                this.emptyMessage = getString(2131887391);
                this.emptyView.setText(this.emptyMessage);
            } else {
                this.emptyView.setVisibility(View.GONE);
            }
            this.loadingBar.setVisibility(View.GONE);
        }
        // The adapter takes the new cursor, and the scroll listener is reinstalled so end-of-list
        // paging uses the updated flags.
        this.adapter.changeCursor(cursor);
        setScrollListener();
        // A position stored by selectPosition is scrolled to only once the cursor has more rows
        // than that index, then cleared so it runs once; for a pending 25 and a 20-row cursor it
        // waits.
        if (this.pendingPosition != null) {
            step = counterB + 103;
            counterA = step % 128;
            boolean scroll;
            if (step % 2 != 0) {
                scroll = cursor.getCount() > this.pendingPosition.intValue();
            } else {
                int count = cursor.getCount();
                int position = this.pendingPosition.intValue();
                step = ((Object[]) null).length;
                scroll = count > position;
            }
            if (scroll) {
                step = counterB + 67;
                counterA = step % 128;
                this.listView.smoothScrollToPosition(this.pendingPosition.intValue());
                this.pendingPosition = null;
                step = counterB + 113;
                counterA = step % 128;
            }
        }
        // Each list result ends any page request, so paging can start again and the footer spinner
        // is hidden.
        this.loading = false;
        this.footerProgress.setVisibility(View.GONE);
        View view = this.footerText;
        int visibility = 8;
        // The end-of-data footer text is shown only for a non-empty list with no more data; for
        // example, 20 rows and hasMore false makes it visible.
        if (cursor.getCount() != 0) {
            if (this.hasMore) {
                step = counterB + 27;
                counterA = step % 128;
                if (step % 2 == 0) {
                    visibility = 124;
                }
            } else {
                visibility = 0;
            }
        }
        view.setVisibility(visibility);
        SwipeRefreshLayout refreshLayout = this.swipeRefresh;
        if (refreshLayout != null) {
            // The indicator is stopped after the list is rebuilt, whether or not this load came
            // from a swipe.
            refreshLayout.setRefreshing(false);
        }
    }

    /**
     * Copies the account cursor's current row into the header and account views; the cursor must
     * already be on a row.
     */
    private void bindAccount(CursorWrapper accountCursor) {
        int step = counterA + 51;
        counterB = step % 128;
        // Columns are looked up by name on every bind; a missing column yields index -1 and the
        // cursor's getString then fails.
        String collectionDate = accountCursor.cursor.getString(accountCursor.cursor.getColumnIndex("collectionDate"));
        String bic = accountCursor.cursor.getString(accountCursor.cursor.getColumnIndex("bic"));
        String name = accountCursor.cursor.getString(accountCursor.cursor.getColumnIndex("name"));
        String formattedAccountNumber = accountCursor.cursor.getString(accountCursor.cursor.getColumnIndex("accountNumberFormatted"));
        String balance = accountCursor.cursor.getString(accountCursor.cursor.getColumnIndex("balanceAmountFormatted"));
        this.headerView.setRightText(collectionDate);
        this.accountRow.setIcon(AccountIconResolver.resolveIcon(null, UriFactory.Accounts.ViewMode.PSD2_ACCOUNT, bic));
        AccountRowView accountRowView = this.accountRow;
        getActivity();
        TextPatterns.Kind creditorName = TextPatterns.Kind.CREDITOR_NAME;
        // The name is NFD-normalised and its combining marks removed, so "Café" becomes "Cafe";
        // then every match of the creditor-name pattern's string form is removed as a regex.
        if (name != null) {
            name = Normalizer.normalize(name, Normalizer.Form.NFD).replaceAll("\\p{InCombiningDiacriticalMarks}+", "").replaceAll(creditorName.toString(), "");
        }
        // Names longer than 70 characters are cut to their first 70, and a null name stays null.
        String mainText = name != null ? name.length() > 70 ? name.substring(0, 70) : name : null;
        accountRowView.setMainText(mainText);
        this.accountRow.setSubText(formattedAccountNumber);
        this.accountRow.setRightText(balance);
        step = counterA + 37;
        counterB = step % 128;
    }

    /**
     * Builds the status header from the list cursor extras: a message, an icon, the balance, and
     * whether the balance is shown at full strength.
     */
    private void bindHeader(CursorWrapper accountCursor) {
        Bundle extras = accountCursor.cursor.getExtras();
        String balance = extras.getString("balanceAmountFormatted");
        int collectionCount = extras.getInt("numCollectionsAvailable");
        LicenseStatus status = (LicenseStatus) extras.getParcelable("psd2AccountStatus");
        String bankName = extras.getString("bankName");
        boolean rightTextAlpha = true;
        // Collection count above zero changes the outdated message and, for the normal state,
        // hides the header completely.
        boolean hasCollections = collectionCount > 0;
        int step = counterA + 9;
        counterB = step % 128;
        step = counterB + 101;
        counterA = step % 128;
        if (step % 2 == 0) {
            ((Object) null).hashCode();
        }
        String message;
        int iconRes;
        boolean showHeader = true;
        // The extras must carry a status; switching on a null enum throws NullPointerException.
        switch (status) {
            case REVOKED:
                message = getActivity().getString(2131886719, bankName);
                iconRes = 2131230841;
                break;
            case EXPIRED:
                message = getActivity().getString(2131886718, bankName);
                iconRes = 2131230841;
                break;
            case UPDATE_FAILED:
                message = getActivity().getString(2131886717);
                iconRes = 2131230841;
                break;
            case OUTDATED:
                // Outdated accounts show one message when collections exist and another when none
                // do, both with the same icon.
                message = getActivity().getString(hasCollections ? 2131886717 : 2131886720);
                iconRes = 2131231037;
                break;
            case INVALID:
                message = getActivity().getString(2131886717);
                iconRes = 2131230841;
                break;
            // A normal account with no collections shows the message and icon used when nothing
            // has been collected.
            case NORMAL:
                if (!hasCollections) {
                    step = counterB + 121;
                    counterA = step % 128;
                    message = getActivity().getString(2131886720);
                    iconRes = 2131231037;
                    break;
                }
                // a normal account with collections shows no header
            default:
                // No header, no message and no icon, and the balance text is not marked for
                // reduced alpha.
                message = "";
                iconRes = 0;
                showHeader = false;
                rightTextAlpha = false;
                break;
        }
        this.rowTitle.setText(message);
        this.rowIcon.setImageResource(iconRes);
        this.accountRow.setRightText(balance);
        this.accountRow.setRightTextAlpha(rightTextAlpha);
        // The header is removed before it may be added again, so repeated list loads never stack
        // duplicate header rows.
        this.listView.removeHeaderView(this.headerRow);
        if (showHeader) {
            step = counterB + 121;
            counterA = step % 128;
            this.listView.addHeaderView(this.headerRow, null, false);
        }
    }

    /**
     * Builds the sync request bundle with the account number and refresh flag under decoded keys,
     * then hands it to the toolbar callbacks' requestSync.
     */
    public static void requestAccounts(ToolbarCallbacks toolbarCallbacks, String accountNumber, boolean refresh) {
        Bundle bundle = new Bundle();
        int[] accountKeyWords = {-810249519, -58088650, -16066556, 1921694597, 2144562356, 1276751417, -1291207590, 555555493, -1393170868, -341141182, 768016855, -758152199, -2029501978, 1799701605, -285101927, 1469676941};
        Object[] decoded = new Object[1];
        decodeWords(KeyEvent.normalizeMetaState(0) + 29, accountKeyWords, decoded);
        bundle.putString(((String) decoded[0]).intern(), accountNumber);
        int[] refreshKeyWords = {-810249519, -58088650, -16066556, 1921694597, 2144562356, 1276751417, 2109242440, 1995260411, 1923816550, 1607406231, 169543653, -524270692, 131144366, 574690460};
        decoded = new Object[1];
        decodeWords((ViewConfiguration.getWindowTouchSlop() >> 8) + 27, refreshKeyWords, decoded);
        bundle.putBoolean(((String) decoded[0]).intern(), refresh);
        // The sync result comes back as the local broadcast handled by AccountReceiver, which
        // starts or refreshes loader 1.
        toolbarCallbacks.requestSync(bundle);
        int step = counterA + 77;
        counterB = step % 128;
    }

    /**
     * Used when the first check finds no rows but more may exist: it shows the main progress bar,
     * stores the loading message, and asks for a non-refresh sync.
     */
    private void setEmptyState() {
        int step = counterB + 85;
        counterA = step % 128;
        if (step % 2 == 0) {
            this.loadingBar.setVisibility(1);
            this.emptyMessage = getString(2131887381);
            this.loading = true;
        } else {
            this.loadingBar.setVisibility(View.VISIBLE);
            this.emptyMessage = getString(2131887381);
            this.loading = false;
        }
        // Refresh is false, so this is the same kind of request as end-of-list paging.
        requestAccounts(getActionEvent(), this.accountNumber, false);
    }

    public final void selectPosition(int position, boolean moreAvailable, boolean markLoading) {
        // Only cursor rows are counted, not header or footer views. A position is scrolled to at
        // once only when the adapter already reaches it; otherwise it is kept for the next load.
        if (this.adapter.getCount() > position) {
            int step = counterA + 29;
            counterB = step % 128;
            scrollTo(position, markLoading);
        } else {
            this.pendingPosition = position;
        }
        // The flag is overwritten whether the scroll happened now or was deferred.
        this.hasMore = moreAvailable;
        int step = counterB + 95;
        counterA = step % 128;
        if (step % 2 == 0) {
            ((Object) null).hashCode();
        }
    }

    /**
     * Scrolls the list to the given row; with markLoading set, it first marks a load in progress
     * so the scroll listener does not request another page while the scroll reaches the list end.
     */
    private void scrollTo(int position, boolean markLoading) {
        int step = counterA + 119;
        counterB = step % 128;
        if (markLoading) {
            this.loading = true;
            step = counterB + 35;
            counterA = step % 128;
        }
        this.listView.smoothScrollToPosition(position);
    }

    @Override
    public final void onDetach() {
        int step = counterA + 17;
        counterB = step % 128;
        // Cleared so no callback reaches an activity the fragment has left.
        this.callbacks = null;
        super.onDetach();
        step = counterA + 49;
        counterB = step % 128;
    }

    // Decodes an obfuscated string of the given length into out[0].
    private static void decodeWords(int length, int[] words, Object[] out) {
        String result;
        // BlockCipherState keeps left, right and index in static fields, so the whole decode must
        // run under this lock.
        synchronized (BlockCipherState.lock) {
            // Each pair of input ints gives one four-char block, so the word array must have an
            // even length; an odd count reads past its end.
            char[] block = new char[4];
            char[] decoded = new char[(words.length << 1)];
            // The schedule is applied to a clone, so the static key table is never changed and
            // each call starts from the same keys.
            int[] roundKeys = (int[]) keys.clone();
            BlockCipherState.index = 0;
            while (BlockCipherState.index < words.length) {
                // The two ints are split into 16-bit halves and joined back into 32-bit left and
                // right values.
                block[0] = (char) (words[BlockCipherState.index] >> 16);
                block[1] = (char) words[BlockCipherState.index];
                block[2] = (char) (words[BlockCipherState.index + 1] >> 16);
                block[3] = (char) words[BlockCipherState.index + 1];
                BlockCipherState.left = (block[0] << 16) + block[1];
                BlockCipherState.right = (block[2] << 16) + block[3];
                // The schedule runs on the cloned keys before and after each block, so every block
                // sees the key state left by the block before it.
                BlockCipherState.scheduleKeys(roundKeys);
                // Sixteen rounds, each XORing left with a round key, mixing right with the round
                // function of the new left, then swapping the halves.
                for (int round = 0; round < 16; round++) {
                    BlockCipherState.right = BlockCipherState.roundFunction(BlockCipherState.left ^= roundKeys[round]) ^ BlockCipherState.right;
                    int swap = BlockCipherState.left;
                    BlockCipherState.left = BlockCipherState.right;
                    BlockCipherState.right = swap;
                }
                // The swap undoes the last round's exchange, and keys 16 and 17 are XORed into
                // right and left as a final step.
                int swap = BlockCipherState.left;
                BlockCipherState.left = BlockCipherState.right;
                BlockCipherState.right = swap;
                BlockCipherState.right = swap ^ roundKeys[16];
                BlockCipherState.left ^= roundKeys[17];
                block[0] = (char) (BlockCipherState.left >>> 16);
                block[1] = (char) BlockCipherState.left;
                block[2] = (char) (BlockCipherState.right >>> 16);
                block[3] = (char) BlockCipherState.right;
                // Each block writes four chars at twice the word index; with 16 words, 32 chars
                // are produced.
                BlockCipherState.scheduleKeys(roundKeys);
                decoded[BlockCipherState.index << 1] = block[0];
                decoded[(BlockCipherState.index << 1) + 1] = block[1];
                decoded[(BlockCipherState.index << 1) + 2] = block[2];
                decoded[(BlockCipherState.index << 1) + 3] = block[3];
                BlockCipherState.index += 2;
            }
            // The string is cut to the requested length, which must not exceed twice the word
            // count; with 32 chars and length 29, the last three are dropped.
            result = new String(decoded, 0, length);
        }
        out[0] = result;
    }
}
