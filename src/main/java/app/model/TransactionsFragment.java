/*
 * Shows one account's transactions in a cursor-backed list, with an amount chart above it, and
 * reacts to local broadcasts about that data. newInstance stores the account reference and product
 * group as arguments, readArguments copies them into fields, and onAttach takes the host context
 * as Callbacks for search and item selection. Between onResume and onPause a TransactionReceiver
 * is registered for two decoded actions. On one action it picks the first free loader id, stores
 * it in loaderId and restarts that loader, which onCreateLoader serves with a CursorLoader over
 * the account's balance URI; on another it marks the chart as unavailable, and it passes any other
 * intent to handleIntent. When that loader finishes, populateList turns its rows into chart points
 * and labels, removes any earlier chart and places the new one either as a list header or at the
 * top of the root layout.
 */
package app.model;

import androidx.loader.content.CursorLoader;

import androidx.loader.content.Loader;
import androidx.loader.app.LoaderManager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;
import androidx.cursoradapter.widget.CursorAdapter;

import java.math.BigDecimal;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.TimeZone;

import nl.snsbank.snsbankieren.R;

/**
 * Final list fragment; the footer-list superclass drives the transaction cursor, and this class
 * adds the balance chart, the search menu item, the snackbar and the broadcast handling.
 */
public final class TransactionsFragment extends FooterCursorListFragment {

    private static int sSeqB = 1;
    private static int sSeqA = 0;
    /**
     * Key used by decode, both when StringCipher.prepare builds the working buffer and in the
     * per-character XOR.
     */
    private static long sKey = -9093985860070553998L;
    /**
     * Set in onAttach by casting the host context, so a host that does not implement Callbacks
     * makes attach throw ClassCastException; it is null again after onDetach.
     */
    private Callbacks callbacks;
    /**
     * A new instance is created and registered in each onResume, and onPause unregisters that same
     * instance.
     */
    private TransactionReceiver receiver;
    /**
     * Read from the arguments. BETALEN_LENEN selects day-plus-month chart labels, the chart flag
     * and the payments-pending check; SPAREN selects the savings-pending check.
     */
    private AccountFeature productGroup;
    /**
     * Account reference from the arguments; it is passed to the callbacks, the content and balance
     * URIs and every bundle this fragment builds.
     */
    private int accountRef;
    /**
     * Id of the balance loader. It stays 0 until the receiver assigns the first free id.
     * onCreateLoader and onLoadFinished compare against it, and onDestroy destroys the loader with
     * this id.
     */
    private int loaderId;
    /**
     * The fragment's root view, cast in onViewCreated; the chart is added here when the
     * transaction list is empty.
     */
    private RelativeLayout rootLayout;
    /**
     * Chart view attached as a non-selectable list header when the adapter has rows; after
     * populateList, at most one of headerView and contentView is set.
     */
    private View headerView;
    /**
     * Chart view placed at the top of rootLayout when the adapter has no rows.
     */
    private View contentView;
    /**
     * Last snackbar shown by setSnackbarVisible(true); setSnackbarVisible(false) dismisses it.
     */
    private Snackbar snackbar;

    /**
     * Static accessor the receiver uses to read loaderId from its fragment.
     */
    static int loaderIdOf(TransactionsFragment fragment) {
        int step = sSeqB + 119;
        sSeqA = step % 128;
        if (step % 2 == 0) {
            return fragment.loaderId;
        }
        int loaderId = fragment.loaderId;
        int length = ((Object[]) null).length;
        return loaderId;
    }

    /**
     * Static setter the receiver uses to store a new loader id; it returns the id it stored.
     */
    static int assignLoaderId(TransactionsFragment fragment, int loaderId) {
        int step = sSeqB + 57;
        sSeqA = step % 128;
        int parity = step % 2;
        fragment.loaderId = loaderId;
        int next = sSeqA + 5;
        sSeqB = next % 128;
        if (next % 2 == 0) {
            ((TransactionsFragment) null).superHashCode();
            return loaderId;
        }
        return loaderId;
    }

    /**
     * Static accessor the receiver uses to find the chart when it sits in the list header.
     */
    static View headerViewOf(TransactionsFragment fragment) {
        int step = sSeqB + 19;
        sSeqA = step % 128;
        View headerView;
        if (step % 2 == 0) {
            headerView = fragment.headerView;
        } else {
            headerView = fragment.headerView;
            int trap = 81 / 0;
        }
        int next = sSeqB + 85;
        sSeqA = next % 128;
        int parity = next % 2;
        return headerView;
    }

    /**
     * Hands an intent that matches neither receiver action to the superclass's handleIntent.
     */
    static void forwardBroadcast(TransactionsFragment fragment, Intent intent) {
        int step = sSeqA + 81;
        sSeqB = step % 128;
        int parity = step % 2;
        fragment.handleIntent(intent);
        int next = sSeqA + 101;
        sSeqB = next % 128;
        if (next % 2 == 0) {
            int length = ((Object[]) null).length;
        }
    }

    /**
     * Untyped loader callback that casts the result to Cursor and routes it to onLoadFinished, so
     * data that is not a Cursor fails with ClassCastException.
     */
    @Override
    public final void deliverLoadResult(Loader loader, Object data) {
        int step = sSeqA + 15;
        sSeqB = step % 128;
        int parity = step % 2;
        onLoadFinished(loader, (Cursor) data);
        int next = sSeqA + 35;
        sSeqB = next % 128;
        if (next % 2 != 0) {
            return;
        }
        ((TransactionsFragment) null).superHashCode();
    }

    /**
     * The argument keys written here must match the ones readArguments reads back.
     */
    public static TransactionsFragment newInstance(int accountRef, AccountFeature productGroup) {
        TransactionsFragment fragment = new TransactionsFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("EXTRA_ACCOUNT_REF", accountRef);
        bundle.putParcelable("EXTRA_PRODUCT_GROUP", productGroup);
        fragment.setArguments(bundle);
        int step = sSeqA + 115;
        sSeqB = step % 128;
        if (step % 2 != 0) {
            return fragment;
        }
        int trap = 31 / 0;
        return fragment;
    }

    /**
     * Keeps the host as Callbacks only after the superclass has attached.
     */
    @Override
    public final void onAttach(Context context) {
        int step = sSeqB + 61;
        sSeqA = step % 128;
        int parity = step % 2;
        if (parity == 0) {
            super.onAttach(context);
            this.callbacks = (Callbacks) context;
        } else {
            super.onAttach(context);
            this.callbacks = (Callbacks) context;
            int trap = 17 / 0;
        }
        int next = sSeqA + 65;
        sSeqB = next % 128;
        if (next % 2 == 0) {
            ((TransactionsFragment) null).superHashCode();
        }
    }

    /**
     * setHasOptionsMenu makes the menu callbacks below run. The same string resource names both
     * the page-view record and the session that is started, and getContext is non-null here
     * because onCreate follows onAttach.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        int step = sSeqA + 39;
        sSeqB = step % 128;
        int parity = step % 2;
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        Context context = getContext();
        PageTracking.PageViews.track(context, 2131888141);
        MeltaTecSession.start(context.getString(2131888141));
        int next = sSeqA + 53;
        sSeqB = next % 128;
        int parity2 = next % 2;
    }

    /**
     * Reads the keys written by newInstance; a missing account key yields 0 and a missing product
     * group yields null, which no group comparison below matches.
     */
    @Override
    public final void readArguments(Bundle bundle) {
        int step = sSeqA + 49;
        sSeqB = step % 128;
        if (step % 2 != 0) {
            this.accountRef = bundle.getInt("EXTRA_ACCOUNT_REF");
            this.productGroup = (AccountFeature) bundle.getParcelable("EXTRA_PRODUCT_GROUP");
        } else {
            this.accountRef = bundle.getInt("EXTRA_ACCOUNT_REF");
            this.productGroup = (AccountFeature) bundle.getParcelable("EXTRA_PRODUCT_GROUP");
            int length = ((Object[]) null).length;
        }
        int next = sSeqB + 75;
        sSeqA = next % 128;
        if (next % 2 == 0) {
            return;
        }
        int length = ((Object[]) null).length;
    }

    /**
     * Publishes the stored account reference and the tab flag to the toolbar helper through
     * passArguments.
     */
    @Override
    public final void loadData(ToolbarCallbacks activityHelper, boolean hasTabs) {
        int step = sSeqA + 77;
        sSeqB = step % 128;
        if (step % 2 != 0) {
            passArguments(activityHelper, this.accountRef, hasTabs);
        } else {
            passArguments(activityHelper, this.accountRef, hasTabs);
            int trap = 89 / 0;
        }
        int next = sSeqA + 123;
        sSeqB = next % 128;
        int parity = next % 2;
    }

    /**
     * Returns a one-element list holding a single decoded action string.
     */
    @Override
    public final List<String> getHandledActions() {
        int step = sSeqB + 63;
        sSeqA = step % 128;
        int parity = step % 2;
        int seed = ViewConfiguration.getFadingEdgeLength() >> 16;
        char[] chars = {};
        Object[] out = new Object[1];
        decode(seed, chars, out);
        List<String> value = Collections.singletonList(((String) out[0]).intern());
        int next = sSeqA + 25;
        sSeqB = next % 128;
        int parity2 = next % 2;
        return value;
    }

    /**
     * Returns a one-element list holding a single decoded action string, built the same way as the
     * handled actions.
     */
    @Override
    public final List<String> getReloadActions() {
        List<String> list;
        int step = sSeqB + 23;
        sSeqA = step % 128;
        if (step % 2 == 0) {
            int seed = TextUtils.getTrimmedLength("");
            char[] chars = {};
            Object[] out = new Object[1];
            decode(seed, chars, out);
            list = Collections.singletonList(((String) out[0]).intern());
        } else {
            int seed = TextUtils.getTrimmedLength("");
            char[] chars = {};
            Object[] out = new Object[1];
            decode(seed, chars, out);
            list = Collections.singletonList(((String) out[0]).intern());
            int trap = 92 / 0;
        }
        int next = sSeqB + 51;
        sSeqA = next % 128;
        if (next % 2 != 0) {
            ((TransactionsFragment) null).superHashCode();
        }
        return list;
    }

    /**
     * The cast requires the root of the layout from getLayoutResId to be a RelativeLayout, or this
     * throws ClassCastException.
     */
    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        int step = sSeqA + 77;
        sSeqB = step % 128;
        int parity = step % 2;
        if (parity != 0) {
            super.onViewCreated(view, bundle);
            this.rootLayout = (RelativeLayout) view;
        } else {
            super.onViewCreated(view, bundle);
            this.rootLayout = (RelativeLayout) view;
            int length = ((Object[]) null).length;
        }
        int next = sSeqB + 25;
        sSeqA = next % 128;
        if (next % 2 != 0) {
            ((TransactionsFragment) null).superHashCode();
        }
    }

    /**
     * Supplies the adapter that binds transaction rows; getHeaderCount and populateList read it
     * back through getCursorAdapter.
     */
    @Override
    public final CursorAdapter createAdapter() {
        CursorAdapter footerCursorAdapter = new TransactionCursorAdapter2(getContext());
        int step = sSeqA + 57;
        sSeqB = step % 128;
        if (step % 2 == 0) {
            int length = ((Object[]) null).length;
            return footerCursorAdapter;
        }
        return footerCursorAdapter;
    }

    /**
     * Forwards a tapped row to the host and adds the stored account reference.
     */
    @Override
    public final void onItemSelected(int id, boolean flag) {
        int step = sSeqA + 21;
        sSeqB = step % 128;
        if (step % 2 == 0) {
            this.callbacks.onTransactionSelected(id, flag, this.accountRef);
            int trap = 19 / 0;
        } else {
            this.callbacks.onTransactionSelected(id, flag, this.accountRef);
        }
        int next = sSeqA + 69;
        sSeqB = next % 128;
        if (next % 2 != 0) {
            return;
        }
        int trap = 28 / 0;
    }

    // Builds the amount chart from the cursor and shows it as list header or, with an empty list, above the list.
    private void populateList(Cursor cursor) {
        // Chart points skip rows without an amount, but labels get one slot for every row, so the
        // label list can be longer than the point list.
        List<AmountEntry> entries = new ArrayList<>();
        List<String> labels = new ArrayList<>();
        // A null or empty cursor leaves both lists empty, but the chart is still rebuilt;
        // onDataLoaded relies on this when it calls populateList(null).
        if (cursor != null && cursor.moveToFirst()) {
            CursorWrapper row = new CursorWrapper(cursor);
            int step = sSeqB + 81;
            sSeqA = step % 128;
            int parity = step % 2;
            int position = 0;
            do {
                // A null or whitespace-only amount counts as blank. The row still takes a position
                // and a label, so for amounts "10.5", "" and "3" the points sit at x = 0 and x =
                // 2.
                String amount = row.cursor.getString(row.cursor.getColumnIndex("amount"));
                boolean blank;
                if (amount != null) {
                    int check = sSeqA + 35;
                    sSeqB = check % 128;
                    if (check % 2 == 0) {
                        int trimmedLength = amount.trim().length();
                        int length = ((Object[]) null).length;
                        blank = trimmedLength == 0;
                    } else {
                        blank = amount.trim().length() == 0;
                    }
                } else {
                    blank = true;
                }
                // A non-blank amount that is not a valid decimal makes the BigDecimal constructor
                // throw NumberFormatException and stops the whole chart build.
                BigDecimal bigDecimal = !blank ? new BigDecimal(amount) : null;
                // A bookDate of 0 stands for no date and gives the row an empty label.
                long bookDate = row.cursor.getLong(row.cursor.getColumnIndex("bookDate"));
                Calendar calendar;
                if (bookDate != 0L) {
                    Calendar instance = Calendar.getInstance(TimeZone.getTimeZone("Europe/Amsterdam"),
                            AccountText.dutchLocale());
                    instance.setTimeZone(TimeZone.getTimeZone("Europe/Amsterdam"));
                    instance.setTimeInMillis(instance.getTimeInMillis() + DateUtils.millisOffset);
                    instance.setTimeInMillis(bookDate);
                    // The calendar holds bookDate in the Europe/Amsterdam zone with the Dutch
                    // locale before DateUtils.truncateToDay produces the calendar used for the
                    // label.
                    calendar = DateUtils.truncateToDay(instance);
                } else {
                    calendar = null;
                }
                String label;
                if (calendar == null) {
                    label = "";
                } else if (this.productGroup == AccountFeature.BETALEN_LENEN) {
                    // Fields 5 and 2 are DAY_OF_MONTH and MONTH, and style 1 is SHORT. The label
                    // is the day followed directly by the uppercased Dutch abbreviation with no
                    // separator, so day 7 gives "7" plus the abbreviation.
                    int day = calendar.get(5);
                    String displayName = calendar.getDisplayName(2, 1, AccountText.dutchLocale());
                    label = day + displayName.toUpperCase();
                } else {
                    // Groups other than BETALEN_LENEN get a month-abbreviation-with-year label,
                    // formatted in the Amsterdam zone and uppercased.
                    DateUtils.FormatPattern pattern = DateUtils.FormatPattern.MONTH_NAME_ABBREVIATED_WITH_YEAR;
                    DateFormat format = new SimpleDateFormat(pattern.toString(), AccountText.dutchLocale());
                    format.setTimeZone(TimeZone.getTimeZone("Europe/Amsterdam"));
                    label = format.format(calendar.getTime()).toUpperCase();
                }
                if (bigDecimal != null) {
                    // floatValue can round amounts with many digits, and the chart sees only the
                    // rounded value.
                    entries.add(new AmountEntry(position, bigDecimal.floatValue(), label));
                }
                // Axis labels: only the first row shows its date and the last row shows a fixed
                // string resource; rows in between stay empty. With four rows this gives [date0,
                // "", "", resource]. With one row, that row counts as first, so it shows its date.
                if (position == 0) {
                    int next = sSeqB + 33;
                    sSeqA = next % 128;
                    int parity2 = next % 2;
                    labels.add(label);
                } else if (cursor.isLast()) {
                    // cursor.isLast checks the same cursor that row wraps, so it reflects the
                    // current row.
                    labels.add(getString(2131886215));
                } else {
                    labels.add("");
                }
                position++;
            } while (row.cursor.moveToNext());
        }
        ListView listView = this.listView;
        View contentView = this.contentView;
        // Both possible chart placements are cleared before a new chart is created, so repeated
        // loads replace the chart instead of stacking copies.
        if (contentView != null) {
            this.rootLayout.removeView(contentView);
            this.contentView = null;
        }
        View headerView = this.headerView;
        if (headerView != null) {
            int step = sSeqA + 109;
            sSeqB = step % 128;
            if (step % 2 != 0) {
                listView.removeHeaderView(headerView);
                this.headerView = null;
            } else {
                listView.removeHeaderView(headerView);
                this.headerView = null;
                int trap = 18 / 0;
            }
        }
        // Placement depends on the transaction adapter's row count, not on how many chart points
        // were built.
        if (getCursorAdapter().getCount() > 0) {
            // The final boolean passed to ChartViewFactory.create is the BETALEN_LENEN check, the
            // same one used to pick the label format. The header is added with no data and as not
            // selectable, so taps on it are not treated as item clicks.
            this.headerView = ChartViewFactory.create(getActivity(), entries, labels, this.productGroup == AccountFeature.BETALEN_LENEN);
            listView.addHeaderView(this.headerView, null, false);
            int step = sSeqB + 21;
            sSeqA = step % 128;
            if (step % 2 != 0) {
                int trap = 72 / 0;
                return;
            }
            return;
        }
        // With no transaction rows the chart is shown on its own above the empty list.
        this.contentView = ChartViewFactory.create(getActivity(), entries, labels, this.productGroup == AccountFeature.BETALEN_LENEN);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Rule 10 is RelativeLayout.ALIGN_PARENT_TOP: full width, natural height, pinned to the
        // top of the root.
        layoutParams.addRule(10);
        this.contentView.setLayoutParams(layoutParams);
        this.rootLayout.addView(this.contentView);
    }

    /**
     * Registers a fresh receiver with the local broadcast manager for two decoded actions; this
     * must stay paired with the unregister in onPause.
     */
    @Override
    public final void onResume() {
        super.onResume();
        int seed = Color.rgb(0, 0, 0) + 16777216;
        char[] chars = {};
        Object[] out = new Object[1];
        decode(seed, chars, out);
        String action = ((String) out[0]).intern();
        IntentFilter intentFilter = new IntentFilter(action);
        int seed2 = ViewConfiguration.getTapTimeout() >> 16;
        char[] chars2 = {};
        Object[] out2 = new Object[1];
        decode(seed2, chars2, out2);
        intentFilter.addAction(((String) out2[0]).intern());
        this.receiver = new TransactionReceiver();
        LocalBroadcasts.getInstance(getContext()).registerReceiver(this.receiver, intentFilter);
        int step = sSeqB + 11;
        sSeqA = step % 128;
        if (step % 2 != 0) {
            int trap = 12 / 0;
        }
    }

    /**
     * Unregisters the receiver from onResume before the superclass pauses, so no broadcast reaches
     * a paused fragment.
     */
    @Override
    public final void onPause() {
        int step = sSeqA + 29;
        sSeqB = step % 128;
        int parity = step % 2;
        LocalBroadcasts.getInstance(getContext()).unregisterReceiver(this.receiver);
        super.onPause();
        int next = sSeqA + 35;
        sSeqB = next % 128;
        int parity2 = next % 2;
    }

    @Override
    public final void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        int step = sSeqB + 89;
        sSeqA = step % 128;
        if (step % 2 == 0) {
            super.onCreateOptionsMenu(menu, menuInflater);
        } else {
            super.onCreateOptionsMenu(menu, menuInflater);
            int trap = 58 / 0;
        }
        int next = sSeqA + 17;
        sSeqB = next % 128;
        if (next % 2 == 0) {
            ((TransactionsFragment) null).superHashCode();
        }
    }

    /**
     * The search item's visibility follows the host's isSearchEnabled. If the item is absent, or
     * the fragment has no callbacks, the visibility is left unchanged.
     */
    @Override
    public final void onPrepareOptionsMenu(Menu menu) {
        MenuItem item = menu.findItem(R.id.menu_transactions_action_search);
        if (item != null) {
            Callbacks callbacks = this.callbacks;
            if (callbacks != null) {
                int step = sSeqB + 97;
                sSeqA = step % 128;
                int parity = step % 2;
                item.setVisible(callbacks.isSearchEnabled());
            }
        }
        super.onPrepareOptionsMenu(menu);
        int next = sSeqA + 93;
        sSeqB = next % 128;
        int parity2 = next % 2;
    }

    /**
     * Selecting search calls onSearchSelected with the account reference and consumes the event by
     * returning true; every other item goes to the superclass.
     */
    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        int step = sSeqA + 15;
        sSeqB = step % 128;
        if (step % 2 == 0) {
            int itemId = menuItem.getItemId();
            int length = ((Object[]) null).length;
            if (itemId != R.id.menu_transactions_action_search) {
                return super.onOptionsItemSelected(menuItem);
            }
        } else if (menuItem.getItemId() != R.id.menu_transactions_action_search) {
            return super.onOptionsItemSelected(menuItem);
        }
        int next = sSeqA + 97;
        sSeqB = next % 128;
        int parity = next % 2;
        this.callbacks.onSearchSelected(this.accountRef);
        int last = sSeqB + 107;
        sSeqA = last % 128;
        int parity2 = last % 2;
        return true;
    }

    /**
     * Adds to the superclass header count an integer the cursor carries in its extras under a
     * decoded key; Bundle.getInt returns 0 when that key is absent.
     */
    @Override
    public final int getHeaderCount() {
        int count = super.getHeaderCount();
        CursorAdapter cursorAdapter = getCursorAdapter();
        if (cursorAdapter != null) {
            int step = sSeqA + 19;
            sSeqB = step % 128;
            int parity = step % 2;
            Cursor cursor = cursorAdapter.getCursor();
            if (cursor != null) {
                int next = sSeqB + 93;
                sSeqA = next % 128;
                int parity2 = next % 2;
                Bundle extras = cursor.getExtras();
                int seed = ExpandableListView.getPackedPositionChild(0L) + 1;
                char[] chars = {};
                Object[] out = new Object[1];
                decode(seed, chars, out);
                count += extras.getInt(((String) out[0]).intern());
                int last = sSeqB + 29;
                sSeqA = last % 128;
                int parity3 = last % 2;
            }
        }
        return count;
    }

    /**
     * Builds the search-transactions URI for the stored account through UriFactory.
     */
    @Override
    public final Uri getContentUri() {
        int step = sSeqA + 125;
        sSeqB = step % 128;
        int parity = step % 2;
        int accountRef;
        boolean flag;
        if (parity != 0) {
            accountRef = this.accountRef;
            flag = true;
        } else {
            accountRef = this.accountRef;
            flag = false;
        }
        return UriFactory.Search.transactionsUri(accountRef, flag);
    }

    /**
     * Only a request for the current loaderId gets a CursorLoader over the balance URI, with no
     * projection, selection or sort order; every other id goes to the superclass's loader.
     */
    @Override
    public final Loader<Cursor> onCreateLoader(int id, Bundle bundle) {
        int step = sSeqB + 29;
        sSeqA = step % 128;
        boolean ownLoader;
        if (step % 2 == 0) {
            ownLoader = id == this.loaderId;
        } else {
            int loaderId = this.loaderId;
            int trap = 20 / 0;
            ownLoader = id == loaderId;
        }
        if (ownLoader) {
            Uri uri = UriFactory.Balances.balanceUri(this.accountRef);
            return new CursorLoader(getContext(), uri, null, null, null, null);
        }
        Loader<Cursor> loader = super.onCreateLoader(id, bundle);
        int next = sSeqB + 61;
        sSeqA = next % 128;
        int parity = next % 2;
        return loader;
    }

    /**
     * The superclass handles every result first; only the balance loader's cursor is turned into
     * the chart.
     */
    @Override
    public final void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
        super.onLoadFinished(loader, cursor);
        if (loader.getId() == this.loaderId) {
            int step = sSeqA + 41;
            sSeqB = step % 128;
            boolean even = step % 2 == 0;
            populateList(cursor);
            if (even) {
                int length = ((Object[]) null).length;
            }
            int next = sSeqB + 97;
            sSeqA = next % 128;
            int parity = next % 2;
        }
    }

    /**
     * A decoded boolean in the cursor extras shows or hides the snackbar. When payments or savings
     * are still pending for this product group, the chart is rebuilt empty and the account details
     * are sent to the toolbar helper.
     */
    @Override
    public final void onDataLoaded(Cursor cursor) {
        int step = sSeqB + 115;
        sSeqA = step % 128;
        int parity = step % 2;
        super.onDataLoaded(cursor);
        Bundle extras = cursor.getExtras();
        int seed = Gravity.getAbsoluteGravity(0, 0);
        char[] chars = {};
        Object[] out = new Object[1];
        decode(seed, chars, out);
        setSnackbarVisible(extras.getBoolean(((String) out[0]).intern()));
        if (needsTransactionReload()) {
            int next = sSeqA + 79;
            sSeqB = next % 128;
            if (next % 2 != 0) {
                populateList(null);
                sendArguments();
            } else {
                populateList(null);
                sendArguments();
                int length = ((Object[]) null).length;
            }
        }
        int last = sSeqB + 81;
        sSeqA = last % 128;
        int parity2 = last % 2;
    }

    /**
     * Writes the account reference and the embedded flag under two decoded keys and hands the
     * bundle to the toolbar helper's setExtras.
     */
    public static void passArguments(ToolbarCallbacks activityHelper, int accountRef, boolean isEmbedded) {
        Bundle bundle = new Bundle();
        int seed = ViewConfiguration.getScrollBarSize() >> 8;
        char[] chars = {};
        Object[] out = new Object[1];
        decode(seed, chars, out);
        bundle.putInt(((String) out[0]).intern(), accountRef);
        int seed2 = MotionEvent.axisFromString("") + 1;
        char[] chars2 = {};
        Object[] out2 = new Object[1];
        decode(seed2, chars2, out2);
        bundle.putBoolean(((String) out2[0]).intern(), isEmbedded);
        activityHelper.setExtras(bundle);
        int step = sSeqA + 123;
        sSeqB = step % 128;
        int parity = step % 2;
    }

    /**
     * Sends the account reference and product group under two decoded keys to the toolbar helper's
     * showDetails.
     */
    private void sendArguments() {
        Bundle bundle = new Bundle();
        double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        int seed = degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1;
        char[] chars = {};
        Object[] out = new Object[1];
        decode(seed, chars, out);
        bundle.putInt(((String) out[0]).intern(), this.accountRef);
        int seed2 = TextUtils.indexOf("", "", 0, 0);
        char[] chars2 = {};
        Object[] out2 = new Object[1];
        decode(seed2, chars2, out2);
        bundle.putParcelable(((String) out2[0]).intern(), this.productGroup);
        getToolbarCallbacks().showDetails(bundle);
        int step = sSeqA + 85;
        sSeqB = step % 128;
        int parity = step % 2;
    }

    /**
     * BETALEN_LENEN asks whether payments are pending and SPAREN whether savings are pending; any
     * other group, including null, never needs a reload.
     */
    private boolean needsTransactionReload() {
        boolean reload;
        int step = sSeqB + 91;
        sSeqA = step % 128;
        int parity = step % 2;
        if (this.productGroup == AccountFeature.BETALEN_LENEN) {
            int next = sSeqB + 109;
            sSeqA = next % 128;
            if (next % 2 != 0) {
                reload = getToolbarCallbacks().isPaymentsPending();
                ((TransactionsFragment) null).superHashCode();
            } else {
                reload = getToolbarCallbacks().isPaymentsPending();
            }
        } else if (this.productGroup == AccountFeature.SPAREN) {
            int next = sSeqB + 11;
            sSeqA = next % 128;
            int parity2 = next % 2;
            reload = getToolbarCallbacks().isSavingsPending();
        } else {
            reload = false;
            int next = sSeqB + 121;
            sSeqA = next % 128;
            int parity2 = next % 2;
        }
        int last = sSeqB + 117;
        sSeqA = last % 128;
        if (last % 2 != 0) {
            ((TransactionsFragment) null).superHashCode();
            return reload;
        }
        return reload;
    }

    /**
     * true creates and shows a new indefinite snackbar on the transactionsSnackBar view and keeps
     * it in the field. false dismisses the kept snackbar, if any, and leaves the reference in
     * place.
     */
    private void setSnackbarVisible(boolean isVisible) {
        if (isVisible) {
            int step = sSeqA + 81;
            sSeqB = step % 128;
            if (step % 2 != 0) {
                Snackbar snackbar = Snackbar.make(getView().findViewById(R.id.transactionsSnackBar), 2131887378, Snackbar.LENGTH_INDEFINITE);
                this.snackbar = snackbar;
                snackbar.show();
            } else {
                Snackbar snackbar = Snackbar.make(getView().findViewById(R.id.transactionsSnackBar), 2131887378, Snackbar.LENGTH_INDEFINITE);
                this.snackbar = snackbar;
                snackbar.show();
                int length = ((Object[]) null).length;
            }
            return;
        }
        BaseTransientBottomBar snackbar = this.snackbar;
        if (snackbar != null) {
            int step = sSeqA + 53;
            sSeqB = step % 128;
            if (step % 2 == 0) {
                snackbar.dismiss();
                int trap = 34 / 0;
            } else {
                snackbar.dismiss();
            }
        }
        int next = sSeqB + 43;
        sSeqA = next % 128;
        if (next % 2 != 0) {
            int length = ((Object[]) null).length;
        }
    }

    /**
     * Drops the host reference before the superclass detaches, so later callback use sees null.
     */
    @Override
    public final void onDetach() {
        int step = sSeqA + 23;
        sSeqB = step % 128;
        int parity = step % 2;
        this.callbacks = null;
        super.onDetach();
        int next = sSeqB + 91;
        sSeqA = next % 128;
        if (next % 2 == 0) {
            return;
        }
        int length = ((Object[]) null).length;
    }

    /**
     * Destroys the balance loader by its stored id before the superclass destroys the fragment.
     */
    @Override
    public final void onDestroy() {
        int step = sSeqA + 41;
        sSeqB = step % 128;
        if (step % 2 == 0) {
            getLoaderManager().destroyLoader(this.loaderId);
            super.onDestroy();
            ((TransactionsFragment) null).superHashCode();
        } else {
            getLoaderManager().destroyLoader(this.loaderId);
            super.onDestroy();
        }
        int next = sSeqB + 57;
        sSeqA = next % 128;
        if (next % 2 != 0) {
            int trap = 51 / 0;
        }
    }

    // Returns the first loader id, starting at 1, that has no loader yet.
    static int countLoaders(TransactionsFragment transactionsFragment) {
        // The scan stops at the first gap: with loaders 1 and 2 present it returns 3, and with 1
        // and 3 present it returns 2. The receiver uses the result as the new balance-loader id.
        int step = sSeqB + 19;
        sSeqA = step % 128;
        LoaderManager loaderRegistry = transactionsFragment.getLoaderManager();
        int id = 1;
        while (loaderRegistry.getLoader(id) != null) {
            id++;
        }
        int next = sSeqA + 21;
        sSeqB = next % 128;
        int parity = next % 2;
        return id;
    }

    // Decodes an encoded string constant into out[0].
    private static void decode(int seed, char[] input, Object[] out) {
        // The cipher's index and offset are shared statics, so the loop runs under
        // StringCipher.LOCK to keep concurrent decodes from overwriting them.
        String str;
        synchronized (StringCipher.LOCK) {
            char[] chars = StringCipher.prepare(sKey, input, seed);
            // The first four characters of the prepared buffer act as a repeating key and are left
            // out of the result.
            StringCipher.index = 4;
            while (StringCipher.index < chars.length) {
                StringCipher.offset = StringCipher.index - 4;
                // Each character from position 4 onward is XORed with key character index % 4 and
                // with (index - 4) * sKey, and both results are cut to a char.
                chars[StringCipher.index] = (char) (((char) (((char) (chars[StringCipher.index] ^ chars[StringCipher.index % 4])) ^ (StringCipher.offset * sKey))));
                StringCipher.index++;
            }
            // The result is the buffer without its four key characters.
            str = new String(chars, 4, chars.length - 4);
        }
        out[0] = str;
    }

    /**
     * Returns -1 as the title resource.
     */
    @Override
    public final int getTitleResId() {
        int step = sSeqA + 113;
        sSeqB = step % 128;
        int parity = step % 2;
        int next = sSeqB + 39;
        sSeqA = next % 128;
        if (next % 2 != 0) {
            ((TransactionsFragment) null).superHashCode();
            return -1;
        }
        return -1;
    }

    public final int getFooterResId() {
        int step = sSeqB + 107;
        sSeqA = step % 128;
        int parity = step % 2;
        int next = sSeqB + 11;
        sSeqA = next % 128;
        if (next % 2 != 0) {
            int trap = 47 / 0;
            return -1;
        }
        return -1;
    }

    /**
     * Fixed layout resource; its root must be a RelativeLayout for onViewCreated.
     */
    @Override
    public final int getLayoutResId() {
        int step = sSeqA + 13;
        sSeqB = step % 128;
        int parity = step % 2;
        int next = sSeqB + 51;
        sSeqA = next % 128;
        int parity2 = next % 2;
        return 2131558586;
    }

    public final boolean isSelectionEnabled() {
        int step = sSeqB + 19;
        sSeqA = step % 128;
        boolean enabled = step % 2 == 0;
        int next = sSeqB + 119;
        sSeqA = next % 128;
        int parity = next % 2;
        return enabled;
    }

    /**
     * Contract the host context must implement, because onAttach casts to it: search availability,
     * the search action and row selection.
     */
    public interface Callbacks {
        void onSearchSelected(int accountRef);

        void onTransactionSelected(int id, boolean flag, int accountRef);

        boolean isSearchEnabled();
    }

    /**
     * Inner receiver bound to the enclosing fragment; the private constructor means only the
     * fragment creates it, in onResume.
     */
    final class TransactionReceiver extends BroadcastReceiver {
        private static int sReceiverSeqB = 1;
        private static int sReceiverSeqA = 0;
        /**
         * Holds the enclosing fragment instance, which the static accessors take as their
         * argument.
         */
        private TransactionsFragment fragment;
        /**
         * Source table decodeText copies from; params[0] and params[1] choose the slice.
         */
        private static char[] sChars = {};

        private TransactionReceiver() {
            super();
            this.fragment = TransactionsFragment.this;
        }

        @Override
        public final void onReceive(Context context, Intent intent) {
            // Tests two decoded actions in order; an intent that matches neither goes to the
            // fragment's handleIntent.
            String action = intent.getAction();
            int[] params = {};
            byte[] bits = {};
            Object[] out = new Object[1];
            decodeText(false, params, bits, out);
            if (!((String) out[0]).intern().equals(action)) {
                int[] params2 = {};
                byte[] bits2 = {};
                Object[] out2 = new Object[1];
                decodeText(false, params2, bits2, out2);
                // This action marks the chart as unavailable rather than reloading it.
                if (((String) out2[0]).intern().equals(action)) {
                    int step = sReceiverSeqA + 19;
                    sReceiverSeqB = step % 128;
                    int parity = step % 2;
                    // The chart is the list header when rows exist and contentView otherwise, so
                    // the header is tried first.
                    View view = TransactionsFragment.headerViewOf(this.fragment);
                    if (view == null) {
                        view = this.fragment.contentView;
                    }
                    // Hides the chart's progress bar and shows its unavailable message in a colour
                    // resolved through ColorHelper.
                    view.findViewById(R.id.progress_bar).setVisibility(View.GONE);
                    TextView textView = (TextView) view.findViewById(R.id.unavailableMessage);
                    textView.setVisibility(View.VISIBLE);
                    textView.setTextColor(ColorHelper.getColor(view.getContext(), 2131099700));
                    int next = sReceiverSeqB + 27;
                    sReceiverSeqA = next % 128;
                    if (next % 2 != 0) {
                        int trap = 7 / 0;
                        return;
                    }
                    return;
                }
                TransactionsFragment.forwardBroadcast(this.fragment, intent);
                return;
            }
            // This action reloads the balance chart.
            TransactionsFragment target = this.fragment;
            // A new, unused id is chosen, so the restarted loader does not collide with loaders
            // already registered; the same id is then passed to restartLoader.
            TransactionsFragment.assignLoaderId(target, TransactionsFragment.countLoaders(target));
            // restartLoader with the fragment as callbacks makes onCreateLoader see the new id and
            // return the balance CursorLoader; its result reaches populateList through
            // onLoadFinished.
            this.fragment.getLoaderManager()
                    .restartLoader(TransactionsFragment.loaderIdOf(this.fragment), null, this.fragment);
            int last = sReceiverSeqB + 91;
            sReceiverSeqA = last % 128;
            int parity = last % 2;
        }

        // Decodes an encoded string constant into out[0].
        private static void decodeText(boolean reverse, int[] params, byte[] bits, Object[] out) {
            // Decoding order: copy a slice of sChars, optionally rebuild the characters from bits,
            // rotate, optionally reverse, then subtract the shift; everything runs under
            // CharCipher.LOCK because CharCipher.index is shared.
            String str;
            synchronized (CharCipher.LOCK) {
                int start = params[0];
                int length = params[1];
                int shift = params[2];
                int rotation = params[3];
                char[] source = sChars;
                char[] chars = new char[length];
                // Copies length characters starting at params[0]; a slice past the end of sChars
                // throws IndexOutOfBoundsException.
                System.arraycopy(source, start, chars, 0, length);
                if (bits != null) {
                    char[] decoded = new char[length];
                    CharCipher.index = 0;
                    char previous = 0;
                    // Each output character is the stored character doubled, plus its bit, minus
                    // the previous output. For stored {3, 5} with bits {1, 0}: first = 6 + 1 - 0 =
                    // 7, second = 10 - 7 = 3.
                    while (CharCipher.index < length) {
                        if (bits[CharCipher.index] == 1) {
                            decoded[CharCipher.index] = (char) ((((char) ((chars[CharCipher.index] << 1) + 1)) - previous));
                        } else {
                            decoded[CharCipher.index] = (char) (((char) (chars[CharCipher.index] << 1)) - previous);
                        }
                        previous = decoded[CharCipher.index];
                        CharCipher.index++;
                    }
                    chars = decoded;
                }
                if (rotation > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    // Rotates left by rotation. For length 5 and rotation 2, copy[0..1] move to
                    // positions 3..4 and copy[2..4] to 0..2, so "abcde" becomes "cdeab".
                    int split = length - rotation;
                    System.arraycopy(copy, 0, chars, split, rotation);
                    System.arraycopy(copy, rotation, chars, 0, split);
                }
                // With reverse true, the rotated characters are read back to front.
                if (reverse) {
                    char[] reversed = new char[length];
                    CharCipher.index = 0;
                    while (CharCipher.index < length) {
                        reversed[CharCipher.index] = chars[(length - CharCipher.index) - 1];
                        CharCipher.index++;
                    }
                    chars = reversed;
                }
                if (shift > 0) {
                    CharCipher.index = 0;
                    while (CharCipher.index < length) {
                        // Subtracts params[2] from every character, and only when the shift is
                        // positive.
                        chars[CharCipher.index] = (char) (chars[CharCipher.index] - params[2]);
                        CharCipher.index++;
                    }
                }
                str = new String(chars);
            }
            out[0] = str;
        }
    }

    /**
     * Returns the superclass implementation of hashCode for this instance.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
