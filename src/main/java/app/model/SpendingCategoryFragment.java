/*
 * Shows a month's spending grouped by category, or by the subcategories of one parent category, as
 * a list fed by cursor loaders. newInstance packs account, month offset and parent into arguments,
 * and onCreate reads them back. A displaySubcategories of -1 selects top-level mode, which adds
 * month navigation, a date-change receiver and a root transactions loader started in
 * onActivityCreated. Between onStart and onStop a MonthChangeReceiver listens for local
 * broadcasts, stores pendingPosition, updates the selectors and starts a category or subcategory
 * loader under a free id. onLoadFinished routes each finished cursor by loader id into the
 * adapter, the loading and empty views and the selected row, while showLoadingText asks the
 * toolbar host for a sync.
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
import android.os.Bundle;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.AbsListView;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public final class SpendingCategoryFragment extends BaseListFragment
{
    /**
     * Registered by onCreate in top-level mode and unregistered in onDestroy. On a matching
     * broadcast it destroys the category loader. loaderIdCategory keeps the old id until
     * MonthChangeReceiver next assigns a new free one.
     */
    final class DateChangeReceiver extends BroadcastReceiver
    {

        private SpendingCategoryFragment fragment;

        @Override
        public final void onReceive(Context context, Intent intent)
        {
            // If the loader had delivered data, LoaderManager calls onLoaderReset on the fragment,
            // which clears the adapter's cursor.
            fragment.getLoaderManager().destroyLoader(getLoaderIdCategory(fragment));
        }

        private DateChangeReceiver()
        {
            super();
            fragment = SpendingCategoryFragment.this;
        }

    }

    /**
     * Registered by onStart with the fragment's monthOffset as expectedExtra, so it acts only on
     * broadcasts tagged with that same month. For those it chooses pendingPosition, handles one of
     * three actions and then starts a loader for the current mode.
     */
    final class MonthChangeReceiver extends BroadcastReceiver
    {

        /**
         * Key passed to StringDecoder.prepare and multiplied by the step for each character in
         * this class's decodeString, so it shapes every string this receiver reads.
         */
        private static long stringKey = 413621686738651421L;
        // Counters whose parity selects the branch taken in onReceive.
        private static int receiverToggle = 1;
        private static int receiverCounter;
        /**
         * Read by the anonymous scroll listener through receiver.fragment, so the constructor sets
         * it before any broadcast can arrive.
         */
        final SpendingCategoryFragment fragment;
        /**
         * Month offset the fragment had when this receiver was built. Each intent's int extra is
         * compared with it, and a value of 0 (current month) gates the sync-state branch.
         */
        private int expectedExtra;

        @Override
        public final void onReceive(Context context, Intent intent)
        {
            // offset is 1 minus the sign of degrees, so it can only be 0, 1 or 2. It goes to
            // decodeString with an empty array to produce the name of the month extra.
            double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
            int offset = 1 - (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1);
            char[] cs = {};
            Object[] os = new Object[1];
            decodeString(offset, cs, os);
            // Integer.MIN_VALUE is the fallback for a missing extra, so an intent without it is
            // dropped unless expectedExtra is itself Integer.MIN_VALUE. Receivers built for other
            // months ignore the broadcast.
            if(intent.getIntExtra(((String) os[0]).intern(), Integer.MIN_VALUE) == expectedExtra)
            {
                // The action is read once and compared with three decoded names in turn. An action
                // matching none of them still reaches the loader start after label0.
                String action = intent.getAction();
                // getAccountRefValue returns displaySubcategories, so -1 here means top-level
                // mode. The two modes store different fixed values in pendingPosition.
                if(getAccountRefValue(fragment) == -1)
                {
                    int i = receiverToggle + 9;
                    receiverCounter = i % 128;
                    if(i % 2 != 0)
                    {
                        setPendingPosition(fragment, 2131886420);
                        int length = ((Object[]) null).length;
                    } else
                    {
                        setPendingPosition(fragment, 2131886420);
                    }
                } else
                {
                    setPendingPosition(fragment, 2131886421);
                }
                int offset1 = 1 - View.resolveSizeAndState(0, 0, 0);
                char[] cs1 = {};
                Object[] os1 = new Object[1];
                decodeString(offset1, cs1, os1);
// Breaking out of label0 skips only the rest of the action handling; the loader start after this
// block runs for every intent that passed the month check.
label0:
                {
                    // The first decoded action leads to the sync-state branch in the else part;
                    // otherwise the next two action names are tried.
                    if(!((String) os1[0]).intern().equals(action))
                    {
                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                        int offset2 = zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1;
                        char[] cs2 = {};
                        Object[] os2 = new Object[1];
                        decodeString(offset2, cs2, os2);
                        // For the second action the whole intent is passed to handleIntent through
                        // setReadIntent.
                        if(((String) os2[0]).intern().equals(action))
                        {
                            setReadIntent(fragment, intent);
                        } else
                        {
                            int offset3 = 1 - TextUtils.getOffsetAfter("", 0);
                            char[] cs3 = {};
                            Object[] os3 = new Object[1];
                            decodeString(offset3, cs3, os3);
                            // For the third action it reads an int extra with -1 as fallback,
                            // disables the left selector, sets the right one and picks
                            // pendingPosition by comparing the extra with fixed codes.
                            if(((String) os3[0]).intern().equals(action))
                            {
                                int j = receiverToggle + 3;
                                receiverCounter = j % 128;
                                int intExtra;
label1:
                                {
                                    if(j % 2 != 0)
                                    {
                                        int offset4 = ViewConfiguration.getScrollDefaultDelay() % 18 + 1;
                                        char[] cs4 = {};
                                        Object[] os4 = new Object[1];
                                        decodeString(offset4, cs4, os4);
                                        intExtra = intent.getIntExtra(((String) os4[0]).intern(), -1);
                                        getLeftSelector(fragment).setEnabled(false);
                                        getRightSelector(fragment).setEnabled(true);
                                        // An extra other than this branch's code leaves label1 and
                                        // falls through to the 551 check. A match stores its own
                                        // value and skips that check.
                                        if(intExtra != 16095)
                                            break label1;
                                    } else
                                    {
                                        int offset4 = 1 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
                                        char[] cs4 = {};
                                        Object[] os4 = new Object[1];
                                        decodeString(offset4, cs4, os4);
                                        intExtra = intent.getIntExtra(((String) os4[0]).intern(), -1);
                                        getLeftSelector(fragment).setEnabled(false);
                                        getRightSelector(fragment).setEnabled(false);
                                        if(intExtra != 545)
                                            break label1;
                                    }
                                    int k = receiverToggle + 91;
                                    receiverCounter = k % 128;
                                    int k1 = k % 2;
                                    setPendingPosition(fragment, 2131886416);
                                    int l = receiverToggle + 109;
                                    receiverCounter = l % 128;
                                    int l1 = l % 2;
                                    break label0;
                                }
                                // Example: an extra of 551 stores the second value; any other
                                // extra, including the -1 fallback, stores the third.
                                if(intExtra == 551)
                                {
                                    setPendingPosition(fragment, 2131886417);
                                } else
                                {
                                    setPendingPosition(fragment, 2131886423);
                                }
                            }
                        }
                    } else
                    {
                        int j = receiverCounter + 81;
                        receiverToggle = j % 128;
                        int j1 = j % 2;
                        int offset2 = 1 - ExpandableListView.getPackedPositionGroup(0L);
                        char[] cs2 = {};
                        Object[] os2 = new Object[1];
                        decodeString(offset2, cs2, os2);
                        // The parcelable extra is cast to SyncState. A missing extra gives null,
                        // which also differs from IN_SYNC and so enters the branch below.
                        SyncState syncstate = (SyncState) intent.getParcelableExtra(((String) os2[0]).intern());
                        if(SyncState.IN_SYNC != syncstate)
                        {
                            int k = receiverToggle + 35;
                            receiverCounter = k % 128;
                            if(k % 2 != 0)
                            {
                                int extra = expectedExtra;
                                ((Object) null).hashCode();
                                // Only the current month (expectedExtra 0) goes on to the scroll
                                // listener and showSubcategories; other months leave label0 here.
                                if(extra != 0)
                                    break label0;
                            } else if(expectedExtra != 0)
                            {
                                break label0;
                            }
                            MonthChangeReceiver receiver = this;
                            // Installs a one-shot scroll listener before asking the host to show
                            // subcategories.
                            fragment.listView.setOnScrollListener(new AbsListView.OnScrollListener() {

                                @Override
                                public final void onScrollStateChanged(AbsListView abslistview, int scrollState)
                                {
                                    // 1 is AbsListView.SCROLL_STATE_TOUCH_SCROLL. The user's first
                                    // drag removes the listener, while idle and fling states leave
                                    // it installed.
                                    if(1 == scrollState)
                                        receiver.fragment.listView.setOnScrollListener(null);
                                }

                                @Override
                                public final void onScroll(AbsListView abslistview, int firstVisibleItem, int visibleItemCount, int totalItemCount)
                                {
                                }
                            });
                            // Reached for the current month when the sync state is not IN_SYNC.
                            getCallbacks(fragment).showSubcategories();
                        }
                    }
                }
                // A free id is looked up on every accepted broadcast, so initLoader always creates
                // a new loader rather than returning one already registered under that id.
                if(getAccountRefValue(fragment) != -1)
                {
                    // In subcategory mode, getCategoryRootOffset scans for an unused id.
                    // initLoader then calls onCreateLoader, which recognises the id only by
                    // comparing it with loaderIdSubcategory, so the field must be set first.
                    setLoaderIdSubcategory(fragment, getCategoryRootOffset(fragment));
                    fragment.getLoaderManager().initLoader(getLoaderIdSubcategory(fragment), null, fragment);
                } else
                {
                    int i = receiverToggle + 23;
                    receiverCounter = i % 128;
                    if(i % 2 != 0)
                    {
                        // In top-level mode the same pattern uses getFreeLoaderId, whose scan
                        // starts at 1. loaderIdCategory is assigned before initLoader so that
                        // onCreateLoader builds the categories query for it.
                        setLoaderIdCategory(fragment, getFreeLoaderId(fragment));
                        fragment.getLoaderManager().initLoader(getLoaderIdCategory(fragment), null, fragment);
                        int length = ((Object[]) null).length;
                    } else
                    {
                        setLoaderIdCategory(fragment, getFreeLoaderId(fragment));
                        fragment.getLoaderManager().initLoader(getLoaderIdCategory(fragment), null, fragment);
                    }
                }
            }
        }

        /**
         * expectedExtra is captured at onStart time; a later setMonthOffset does not change a
         * receiver that is already registered.
         */
        public MonthChangeReceiver(int expectedExtra)
        {
            super();
            fragment = SpendingCategoryFragment.this;
            this.expectedExtra = expectedExtra;
        }

        // Decodes an encoded string literal into os[0].
        private static void decodeString(int offset, char[] data, Object[] os)
        {
            String str;

            // The whole decode holds StringDecoder.lock because index and step are shared static
            // fields. Without it, concurrent decodes would overwrite each other's position.
            synchronized(StringDecoder.lock) {
                char[] chars = StringDecoder.prepare(stringKey, data, offset);
                // The first four chars of the prepared array serve as a rotating key and are left
                // out of the result.
                StringDecoder.index = 4;

                while(StringDecoder.index < chars.length) {
                    StringDecoder.step = StringDecoder.index - 4;
                    // Each later char is XORed with key char index % 4 and with step times
                    // stringKey, cut to 16 bits by the char cast. Example: at index 5, step is 1
                    // and the mask uses chars[1] and stringKey itself.
                    chars[StringDecoder.index] = (char)(chars[StringDecoder.index] ^ chars[StringDecoder.index % 4] ^ StringDecoder.step * stringKey);
                    ++StringDecoder.index;
                }

                // Keeps only the chars after the four key chars, so a prepared array of length 4
                // yields an empty string.
                str = new String(chars, 4, chars.length - 4);
            }

            os[0] = str;
        }
    }

    /**
     * A host that opens a picked category on its own screen.
     */
    public interface Host {
        void openCategoryPicker(int accountRef, int delta, int categoryId, String categoryName);
    }

    /**
     * Implemented by the hosting activity, to which onAttach casts the context. The fragment
     * reports month navigation and row clicks through it, and asks it which category or
     * subcategory id to highlight; -1 means none.
     */
    public static interface Callbacks
    {

        public abstract void onPreviousMonthClicked();

        public abstract void onCategorySelected(int accountRef, int delta, int categoryId, String categoryName);

        public abstract void onNextMonthClicked();

        public abstract void onSubcategorySelected(int accountRef, int delta, int categoryId, int subcategoryId, String title);

        public abstract void showSelector();

        public abstract void showSubcategories();

        public abstract int selectedCategoryId();

        public abstract int selectedSubcategoryId();
    }

    /**
     * Created in onViewCreated with a null cursor. Each loader result swaps its cursor with
     * changeCursor, and onLoaderReset clears it.
     */
    private CategoryAmountAdapter categoryAdapter;
    private Callbacks callbacks;
    /**
     * Ids of the three loaders. They start at 0 and receive free ids when their loaders start, and
     * onCreateLoader and onLoadFinished tell loaders apart only by comparing against these fields.
     */
    private int loaderIdRoot;
    private int loaderIdCategory;
    private int loaderIdSubcategory;
    /**
     * Goes into every query URI, every selection callback and the sync request.
     */
    private int accountRef;
    /**
     * -1 means top-level categories. Any other value is the parent category id whose subcategories
     * are listed, passed to subcategoriesUri and onSubcategorySelected.
     */
    private int displaySubcategories;
    /**
     * Set from whether the last category row has categoryId 0, saved in onSaveInstanceState and
     * returned by isUncategorised.
     */
    private boolean uncategorisedSpendings;
    /**
     * Months relative to the current one. onViewCreated disables forward navigation at 0 and
     * backward navigation at -12.
     */
    private int monthOffset;
    private ImageButton leftSelector;
    private ImageButton rightSelector;
    private BroadcastReceiver dateChangeReceiver;
    private MonthChangeReceiver monthReceiver;
    /**
     * True once the root loader has delivered usable data, or from onActivityCreated on in
     * subcategory mode. onStart requests a sync only when it is set.
     */
    private boolean registered;
    /**
     * Set by onStart while registered is still false, so the first usable root load runs the
     * deferred showLoadingText and clears it.
     */
    private boolean firstLoadDone;
    private ProgressBar loadingProgress;
    private TextView loadingProgressText;
    private InstructionDialogView emptyStateInfoBubble;
    /**
     * Shared by both month selectors; it tells them apart by view id.
     */
    private View.OnClickListener navClickListener;

    /**
     * Until onCreate reads the arguments, defaults to top-level mode and month 0. Builds the click
     * listener used by both selectors.
     */
    public SpendingCategoryFragment()
    {
        try {
            displaySubcategories = -1;
            monthOffset = 0;
            SpendingCategoryFragment self = this;
            navClickListener = new View.OnClickListener() {

                @Override
                public final void onClick(View view) {
                    // Selectors are fetched at click time through the accessors, so the comparison
                    // uses the views bound in onViewCreated. A click on any other view does
                    // nothing.
                    if(getLeftSelector(self).getId() == view.getId()) {
                        getCallbacks(self).onPreviousMonthClicked();
                        return;
                    }
                    if(getRightSelector(self).getId() == view.getId())
                        getCallbacks(self).onNextMonthClicked();
                }
            };
        } catch (Exception exception) {
            throw exception;
        }
    }

    /**
     * Written only through setPendingPosition, from MonthChangeReceiver.
     */
    private int pendingPosition;
    // Counters whose parity selects the branch taken in many methods.
    private static int flowCounter = 0;
    private static int flowToggle = 1;
    /**
     * Key for the outer decodeString, playing the role stringKey plays in MonthChangeReceiver.
     */
    private static long key = -6167071893039477890L;


    /**
     * These static accessors let MonthChangeReceiver and the listeners read and write the
     * fragment's private fields. The setters return the value they stored.
     */
    static int setPendingPosition(SpendingCategoryFragment spendingCategoryFragment, int pendingPosition) {
        flowCounter = (flowToggle + 5) % 128;
        int i = (flowToggle + 5) % 2;
        spendingCategoryFragment.pendingPosition = pendingPosition;
        flowCounter = (flowToggle + 57) % 128;
        int j = (flowToggle + 57) % 2;
        return pendingPosition;
    }

    static ImageButton getLeftSelector(SpendingCategoryFragment spendingCategoryFragment) {
        flowCounter = (flowToggle + 9) % 128;
        boolean flag = (flowToggle + 9) % 2 != 0;
        ImageButton imagebutton;
        if(flag) {
            imagebutton = spendingCategoryFragment.leftSelector;
            int j = ((Object) null).hashCode();
        } else {
            imagebutton = spendingCategoryFragment.leftSelector;
        }
        return imagebutton;
    }

    /**
     * Returns displaySubcategories, so callers compare the result with -1 to tell the mode.
     */
    static int getAccountRefValue(SpendingCategoryFragment spendingCategoryFragment) {
        flowToggle = (flowCounter + 39) % 128;
        int j = (flowCounter + 39) % 2;
        int displaySubcategories = spendingCategoryFragment.displaySubcategories;
        flowToggle = (flowCounter + 1) % 128;
        int k = (flowCounter + 1) % 2;
        return displaySubcategories;
    }

    static int setLoaderIdSubcategory(SpendingCategoryFragment spendingCategoryFragment, int loaderIdSubcategory) {
        flowToggle = (flowCounter + 21) % 128;
        int i = (flowCounter + 21) % 2;
        spendingCategoryFragment.loaderIdSubcategory = loaderIdSubcategory;
        flowToggle = (flowCounter + 47) % 128;
        boolean flag = (flowCounter + 47) % 2 == 0;
        if(flag) {
            int k = 21 / 0;
        }
        return loaderIdSubcategory;
    }

    /**
     * Passes the intent to handleIntent, inherited from BaseListFragment.
     */
    static void setReadIntent(SpendingCategoryFragment spendingCategoryFragment, Intent intent) {
        flowCounter = (flowToggle + 73) % 128;
        boolean flag = (flowToggle + 73) % 2 != 0;
        spendingCategoryFragment.handleIntent(intent);
        if (flag) {
            int length = ((Object[]) null).length;
        }
        flowToggle = (flowCounter + 61) % 128;
        boolean flag1 = ((flowCounter + 61) % 2 == 0);
        if (flag1) {
            int j = 30 / 0;
        }
    }

    static int getLoaderIdCategory(SpendingCategoryFragment spendingCategoryFragment) {
        flowToggle = (flowCounter + 41) % 128;
        int k = (flowCounter + 41) % 2;
        int loaderIdCategory = spendingCategoryFragment.loaderIdCategory;
        flowToggle = (flowCounter + 25) % 128;
        boolean flag = (flowCounter + 25) % 2 == 0;
        if(flag) {
            ((Object) null).hashCode();
        }
        return loaderIdCategory;
    }

    static int getLoaderIdSubcategory(SpendingCategoryFragment spendingCategoryFragment) {
        flowToggle = (flowCounter + 79) % 128;
        boolean flag = (flowCounter + 79) % 2 != 0;
        if(flag) {
            return spendingCategoryFragment.loaderIdSubcategory;
        }
        int loaderIdSubcategory = spendingCategoryFragment.loaderIdSubcategory;
        int k = 19 / 0;
        return loaderIdSubcategory;
    }

    static ImageButton getRightSelector(SpendingCategoryFragment spendingCategoryFragment)
    {
        ImageButton imagebutton;
        flowToggle = (flowCounter + 97) % 128;
        boolean flag = (flowCounter + 97) % 2 == 0;
        if(flag) {
            imagebutton = spendingCategoryFragment.rightSelector;
            int j = ((Object) null).hashCode();
        } else {
            imagebutton = spendingCategoryFragment.rightSelector;
        }
        flowToggle = (flowCounter + 113) % 128;
        int k = (flowCounter + 113) % 2;
        return imagebutton;
    }

    static Callbacks getCallbacks(SpendingCategoryFragment spendingCategoryFragment)
    {
        flowCounter = (flowToggle + 89) % 128;
        int i = (flowToggle + 89) % 2;
        Callbacks callbacks1 = spendingCategoryFragment.callbacks;
        flowCounter = (flowToggle + 83) % 128;
        boolean flag = ((flowToggle + 83) % 2 == 0);
        if(flag) {
            return callbacks1;
        }
        int j = ((Object) null).hashCode();
        return callbacks1;
    }

    static int setLoaderIdCategory(SpendingCategoryFragment spendingCategoryFragment, int loaderIdCategory)
    {
        flowToggle = (flowCounter + 89) % 128;
        int i = (flowCounter + 89) % 2;
        spendingCategoryFragment.loaderIdCategory = loaderIdCategory;
        flowCounter = (flowToggle + 119) % 128;
        int j = (flowToggle + 119) % 2;
        return loaderIdCategory;
    }

    /**
     * onCreate reads these arguments back. Passing -1 as displaySubcategories gives top-level mode
     * with month navigation; any other value lists that category's subcategories. Example:
     * newInstance(ref, -2, -1) shows top-level categories two months back.
     */
    public static SpendingCategoryFragment newInstance(int accountRef, int delta, int displaySubcategories) {
        SpendingCategoryFragment spendingCategoryFragment = new SpendingCategoryFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("EXTRA_SPENDINGS_ACCOUNT_REF", accountRef);
        bundle.putInt("EXTRA_SPENDINGS_DELTA", delta);
        bundle.putInt("EXTRA_SPENDINGS_DISPLAY_SUBCATEGORIES", displaySubcategories);
        spendingCategoryFragment.setArguments(bundle);
        flowCounter = (flowToggle + 87) % 128;
        int l = (flowToggle + 87) % 2;
        return spendingCategoryFragment;
    }

    /**
     * The host context must implement Callbacks, or the cast throws ClassCastException at attach
     * time.
     */
    @Override
    public final void onAttach(Context context)
    {
        flowCounter = (flowToggle + 83) % 128;
        boolean flag1 = (flowToggle + 83) % 2 != 0;
        if(flag1) {
            super.onAttach(context);
            callbacks = (Callbacks)context;
            int i = 97 / 0;
        } else {
            super.onAttach(context);
            callbacks = (Callbacks)context;
        }
    }

    @Override
    public final void onCreate(Bundle bundle)
    {
        flowToggle = (flowCounter + 21) % 128;
        int i = (flowCounter + 21) % 2;
        super.onCreate(bundle);
        setHasOptionsMenu(true);
        // accountRef has no explicit default, so a missing argument reads as 0.
        // displaySubcategories and monthOffset fall back to -1 and 0.
        accountRef = getArguments().getInt("EXTRA_SPENDINGS_ACCOUNT_REF");
        displaySubcategories = getArguments().getInt("EXTRA_SPENDINGS_DISPLAY_SUBCATEGORIES", -1);
        monthOffset = getArguments().getInt("EXTRA_SPENDINGS_DELTA", 0);
        // uncategorisedSpendings survives recreation through saved state. A fresh start resets it
        // until the first category load sets it.
        if(bundle != null) {
            flowCounter = (flowToggle + 79) % 128;
            boolean flag = (flowToggle + 79) % 2 != 0;
            uncategorisedSpendings = bundle.getBoolean("EXTRA_UNCATEGORISEDSPENDINGS", false);
        } else {
            uncategorisedSpendings = false;
        }
        // Only top-level mode listens for this broadcast; onDestroy unregisters it through the
        // same field.
        if(displaySubcategories == -1)
        {
            int offset = TextUtils.indexOf("", "", 0, 0);
            char[] cs = {};
            Object[] os = new Object[1];
            decodeString(offset, cs, os);
            String s = ((String) os[0]).intern();
            IntentFilter intentfilter = new IntentFilter(s);
            dateChangeReceiver = new DateChangeReceiver();
            LocalBroadcasts.getInstance(getHostActivity()).registerReceiver(dateChangeReceiver, intentfilter);
        }
        flowToggle = (flowCounter + 47) % 128;
        boolean flag1 = (flowCounter + 47) % 2 == 0;
        if (flag1) {
            int k = ((Object) null).hashCode();
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle)
    {
        boolean flag1;
        super.onViewCreated(view, bundle);
        // The spinner, its label and the empty-state bubble are toggled by setLoadingVisible and
        // onLoadFinished.
        loadingProgress = (ProgressBar)view.findViewById(nl.snsbank.snsbankieren.R.id.loadingProgress);
        loadingProgressText = (TextView)view.findViewById(nl.snsbank.snsbankieren.R.id.loadingProgressText);
        emptyStateInfoBubble = (InstructionDialogView)view.findViewById(nl.snsbank.snsbankieren.R.id.emptyStateInfoBubble);
        // Month navigation is bound only in top-level mode; in subcategory mode the selector
        // fields are not assigned here.
        if(displaySubcategories == -1)
        {
            view.findViewById(nl.snsbank.snsbankieren.R.id.month_navigation).setVisibility(View.VISIBLE);
            leftSelector = (ImageButton)view.findViewById(nl.snsbank.snsbankieren.R.id.fragment_insightpager_history_left_selector);
            rightSelector = (ImageButton)view.findViewById(nl.snsbank.snsbankieren.R.id.fragment_insightpager_history_right_selector);
            TextView textview = (TextView)view.findViewById(nl.snsbank.snsbankieren.R.id.fragment_transactions_history_monthYear_textView);
            // At offset 0 the right selector is disabled and gets no listener, so the user cannot
            // move past the current month. At -12 the same holds for the left selector.
            if(monthOffset == 0)
            {
                flowToggle = (flowCounter + 83) % 128;
                boolean flag2 = (flowCounter + 83) % 2 != 0;
                rightSelector.setEnabled(false);
            } else
            {
                rightSelector.setEnabled(true);
                rightSelector.setOnClickListener(navClickListener);
            }
            if(monthOffset == -12)
            {
                leftSelector.setEnabled(false);
            } else
            {
                leftSelector.setEnabled(true);
                leftSelector.setOnClickListener(navClickListener);
                flowCounter = (flowToggle + 83) % 128;
                boolean flag3 = (flowToggle + 83) % 2 != 0;
            }
            // The header shows the month picked by monthOffset, formatted by monthTitle.
            textview.setText(monthTitle());
        }
        HostActivity context1 = getHostActivity();
        if(displaySubcategories != -1)
            flag1 = true;
        else
            flag1 = false;
        // The adapter's third argument is true in subcategory mode.
        categoryAdapter = new CategoryAmountAdapter(context1, null, flag1);
        listView.setAdapter(categoryAdapter);
        // In a SplitViewActivity the list gets a choice mode (1 is CHOICE_MODE_SINGLE, 0
        // CHOICE_MODE_NONE), so setItemChecked in onLoadFinished can mark the selected row.
        if(getHostActivity() instanceof SplitViewActivity)
        {
            flowToggle = (flowCounter + 109) % 128;
            boolean flag4 = (flowCounter + 109) % 2 == 0;
            if(flag4) {
                listView.setChoiceMode(0);
            } else {
                listView.setChoiceMode(1);
            }
        }
        flowToggle = (flowCounter + 31) % 128;
        boolean flag5 = (flowCounter + 31) % 2 != 0;
    }

    @Override
    public final void onActivityCreated(Bundle bundle)
    {
        // In top-level mode the first unused id from 1 becomes loaderIdRoot and the transactions
        // loader starts; its result later sets registered. Subcategory mode skips that loader and
        // sets registered at once.
        super.onActivityCreated(bundle);
        if(displaySubcategories == -1) {
            LoaderManager registry = getLoaderManager();
            int i = 1;
            // Example: with loaders 1 and 2 already present, the scan stops at 3.
            while(registry.getLoader(i) != null)
                i++;
            loaderIdRoot = i;
            getLoaderManager().initLoader(loaderIdRoot, null, this);
            flowCounter = (flowToggle + 17) % 128;
            boolean flag2 = (flowToggle + 17) % 2 != 0;
            return;
        }
        registered = true;
        flowToggle = (flowCounter + 33) % 128;
        boolean flag = (flowCounter + 33) % 2 == 0;
        if(flag) {
            int i1 = ((Object[]) null).length;
        }
    }

    @Override
    public final void onStart()
    {
        // Builds one IntentFilter holding three decoded action names.
        super.onStart();
        int offset = ViewConfiguration.getTapTimeout() >> 16;
        char[] cs = {};
        Object[] os = new Object[1];
        decodeString(offset, cs, os);
        String s1 = ((String) os[0]).intern();
        IntentFilter intentfilter = new IntentFilter(s1);
        int offset1 = TextUtils.indexOf("", "");
        char[] cs1 = {};
        Object[] os1 = new Object[1];
        decodeString(offset1, cs1, os1);
        intentfilter.addAction(((String) os1[0]).intern());
        int offset2 = TextUtils.getTrimmedLength("");
        char[] cs2 = {};
        Object[] os2 = new Object[1];
        decodeString(offset2, cs2, os2);
        intentfilter.addAction(((String) os2[0]).intern());
        // A new receiver is built on every start, so it carries the monthOffset current at this
        // moment.
        monthReceiver = new MonthChangeReceiver(monthOffset);
        LocalBroadcasts.getInstance(getHostActivity()).registerReceiver(monthReceiver, intentfilter);
        // If the root data is not usable yet, firstLoadDone defers showLoadingText until
        // onLoadFinished.
        if(registered)
        {
            flowToggle = (flowCounter + 5) % 128;
            boolean flag1 = (flowCounter + 5) % 2 != 0;
            showLoadingText();
        } else
        {
            firstLoadDone = true;
            flowCounter = (flowToggle + 1) % 128;
            boolean flag2 = (flowToggle + 1) % 2 != 0;
            if(flag2)
            {
                int i = ((Object[]) null).length;
                return;
            }
        }
    }

    /**
     * Unregisters the receiver registered in onStart. This pairing stops broadcasts from reaching
     * a stopped fragment.
     */
    @Override
    public final void onStop()
    {
        flowCounter = (flowToggle + 23) % 128;
        boolean flag = (flowToggle + 23) % 2 != 0;
        if(flag)
        {
            LocalBroadcasts.getInstance(getHostActivity()).unregisterReceiver(monthReceiver);
            super.onStop();
            int i = 15 / 0;
        } else
        {
            LocalBroadcasts.getInstance(getHostActivity()).unregisterReceiver(monthReceiver);
            super.onStop();
        }
    }

    /**
     * Unregisters the date receiver only if onCreate registered it, and nulls the field so a
     * repeat call skips it. Then it destroys the three loader ids.
     */
    @Override
    public final void onDestroy()
    {
        flowCounter = (flowToggle + 1) % 128;
        boolean flag = (flowToggle + 1) % 2 != 0;
        if(flag)
        {
            BroadcastReceiver broadcastreceiver = dateChangeReceiver;
            int i = 43 / 0;
            if(broadcastreceiver != null)
            {
                LocalBroadcasts.getInstance(getHostActivity()).unregisterReceiver(dateChangeReceiver);
                dateChangeReceiver = null;
            }
        } else if(dateChangeReceiver != null)
        {
            LocalBroadcasts.getInstance(getHostActivity()).unregisterReceiver(dateChangeReceiver);
            dateChangeReceiver = null;
        }
        getLoaderManager().destroyLoader(loaderIdRoot);
        getLoaderManager().destroyLoader(loaderIdCategory);
        getLoaderManager().destroyLoader(loaderIdSubcategory);
        super.onDestroy();
        flowCounter = (flowToggle + 123) % 128;
        boolean flag1 = (flowToggle + 123) % 2 != 0;
    }

    /**
     * Keeps only uncategorisedSpendings across recreation; the other state is rebuilt from the
     * arguments in onCreate.
     */
    @Override
    public final void onSaveInstanceState(Bundle bundle)
    {
        flowCounter = (flowToggle + 83) % 128;
        boolean flag = (flowToggle + 83) % 2 != 0;
        super.onSaveInstanceState(bundle);
        bundle.putBoolean("EXTRA_UNCATEGORISEDSPENDINGS", uncategorisedSpendings);
        flowToggle = (flowCounter + 121) % 128;
        boolean flag1 = (flowCounter + 121) % 2 == 0;
    }

    /**
     * Defers to the base class; setHasOptionsMenu in onCreate is what makes the framework call
     * this.
     */
    @Override
    public final void onCreateOptionsMenu(Menu menu, MenuInflater menuinflater)
    {
        flowToggle = (flowCounter + 5) % 128;
        boolean flag = (flowCounter + 5) % 2 != 0;
        super.onCreateOptionsMenu(menu, menuinflater);
        flowCounter = (flowToggle + 13) % 128;
        boolean flag1 = (flowToggle + 13) % 2 != 0;
    }

    /**
     * Reads the clicked row's categoryId and categoryName from the adapter's cursor, so both
     * columns must be in the query result.
     */
    @Override
    public final void onListItemClick(ListView listview, View view, int position, long id)
    {
        flowToggle = (flowCounter + 95) % 128;
        boolean flag = (flowCounter + 95) % 2 != 0;
        super.onListItemClick(listview, view, position, id);
        Cursor cursor = categoryAdapter.getCursor();
        cursor.moveToPosition(position);
        int selectedId = cursor.getInt(cursor.getColumnIndex("categoryId"));
        String name = cursor.getString(cursor.getColumnIndex("categoryName"));
        int parentCategoryId = displaySubcategories;
        // In subcategory mode the parent id is sent together with the clicked subcategory id. In
        // top-level mode the clicked id is the category itself.
        if(parentCategoryId != -1)
            flag = true;
        else
            flag = false;
        if(flag)
        {
            callbacks.onSubcategorySelected(accountRef, monthOffset, parentCategoryId, selectedId, name);
            return;
        }
        flowCounter = (flowToggle + 107) % 128;
        boolean flag2 = (flowToggle + 107) % 2 != 0;
        if(flag2)
        {
            callbacks.onCategorySelected(accountRef, monthOffset, selectedId, name);
            int l1 = 4 / 0;
        } else
        {
            callbacks.onCategorySelected(accountRef, monthOffset, selectedId, name);
        }
    }

    /**
     * Subcategory mode (displaySubcategories >= 0) returns a fixed theme resource id; top-level
     * mode returns -1.
     */
    @Override
    public final int getTheme()
    {
        flowToggle = (flowCounter + 99) % 128;
        boolean flag;
        boolean flag1;
        if((flowCounter + 99) % 2 == 0)
            flag1 = true;
        else
            flag1 = false;
        if(!flag1)
        {
            if(displaySubcategories >= 0)
                flag = true;
            else
                flag = false;
        } else
        {
            int i = displaySubcategories;
            int j = ((Object) null).hashCode();
            if(i >= 0)
                flag = true;
            else
                flag = false;
        }
        int theme;
        if(flag)
            theme = 2131888129;
        else
            theme = -1;
        flowToggle = (flowCounter + 77) % 128;
        boolean flag2 = (flowCounter + 77) % 2 != 0;
        return theme;
    }

    /**
     * Compares id with the stored ids in the order root, category, subcategory and builds a
     * CursorLoader on the matching content URI; an unmatched id returns null. monthOffset is read
     * here, so a restart after setMonthOffset queries the new month.
     */
    @Override
    public final Loader<Cursor> onCreateLoader(int id, Bundle bundle) {
        flowToggle = (flowCounter + 15) % 128;
        boolean flag = (flowCounter + 15) % 2 == 0;
        CursorLoader cursorloader = null;
        boolean rootLoader;
        if(flag) {
            int rootId = loaderIdRoot;
            int j1 = ((Object[]) null).length;
            rootLoader = id == rootId;
        } else {
            rootLoader = id == loaderIdRoot;
        }
        if(rootLoader)
        {
            android.net.Uri uri2 = UriFactory.Search.transactionsUri(accountRef, true);
            cursorloader = new CursorLoader(getHostActivity(), uri2, null, null, null, null);
        } else if(id == loaderIdCategory)
        {
            android.net.Uri uri1 = UriFactory.Budgets.categoriesUri(accountRef, monthOffset);
            cursorloader = new CursorLoader(getHostActivity(), uri1, null, null, null, null);
        } else if(id == loaderIdSubcategory)
        {
            android.net.Uri uri = UriFactory.Budgets.subcategoriesUri(accountRef, displaySubcategories, monthOffset);
            cursorloader = new CursorLoader(getHostActivity(), uri, null, null, null, null);
        }
        flowToggle = (flowCounter + 61) % 128;
        boolean flag1 = (flowCounter + 61) % 2 != 0;
        return cursorloader;
    }

    @Override
    public final void onLoadFinished(Loader<Cursor> loader, Cursor cursor)
    {
        super.onLoadFinished(loader, cursor);
        if(loader.getId() == loaderIdRoot)
        {
            // An empty root result returns early while the flag in its extras is true or absent
            // (default true), leaving registered false. Only a non-empty result or a false flag
            // marks the data usable.
            if(cursor.getCount() <= 0)
            {
                Bundle bundle = cursor.getExtras();
                long l = SystemClock.elapsedRealtimeNanos();
                int offset = (l < 0L ? -1 : l == 0L ? 0 : 1) - 1;
                char[] cs = {};
                Object[] os = new Object[1];
                decodeString(offset, cs, os);
                if(bundle.getBoolean(((String) os[0]).intern(), true))
                    return;
            }
            registered = true;
            // onStart set firstLoadDone because it could not request a sync yet. Clearing it makes
            // that deferred request run once.
            if(firstLoadDone)
            {
                firstLoadDone = false;
                showLoadingText();
            }
            return;
        }
        if(loader.getId() == loaderIdCategory)
        {
            // An empty list hides the spinner and its text and shows the empty-state bubble; a
            // non-empty list only hides the loading views.
            boolean flag4 = cursor.getCount() <= 0;
            if(flag4)
            {
                loadingProgress.setVisibility(View.GONE);
                loadingProgressText.setVisibility(View.GONE);
                emptyStateInfoBubble.setVisibility(View.VISIBLE);
            } else
            {
                setLoadingVisible(false);
            }
            // The last row decides the uncategorised state: categoryId 0 there sets it to true.
            // Example: rows with ids 5, 8, 0 give true; rows 5, 8 give false.
            if(cursor.moveToLast())
            {
                boolean flag2;
                flowCounter = (flowToggle + 23) % 128;
                boolean flag5 = (flowToggle + 23) % 2 != 0;
                if(!flag5)
                {
                    flag2 = cursor.getInt(cursor.getColumnIndex("categoryId")) == 0;
                } else
                {
                    int categoryId = cursor.getInt(cursor.getColumnIndex("categoryId"));
                    int m = 53 / 0;
                    flag2 = categoryId == 0;
                }
                if(flag2)
                {
                    flowToggle = (flowCounter + 15) % 128;
                    boolean flag6 = (flowCounter + 15) % 2 != 0;
                    flag2 = true;
                } else
                {
                    flowCounter = (flowToggle + 5) % 128;
                    boolean flag6 = (flowToggle + 5) % 2 != 0;
                    flag2 = false;
                }
                applyUncategorised(flag2);
            }
            // findPosition moves the cursor, so it runs before changeCursor hands the cursor to
            // the adapter. A result of -1 leaves the list unchecked and unscrolled.
            int l = findPosition(cursor, false);
            categoryAdapter.changeCursor(cursor);
            if(l != -1)
            {
                listView.setItemChecked(l, true);
                listView.smoothScrollToPosition(l);
            }
            return;
        }
        if(loader.getId() == loaderIdSubcategory)
        {
            flowCounter = (flowToggle + 111) % 128;
            boolean flag8 = (flowToggle + 111) % 2 != 0;
            // Same empty versus non-empty handling as the category branch above.
            boolean flag9 = cursor.getCount() <= 0;
            if(!flag9)
            {
                flowToggle = (flowCounter + 61) % 128;
                boolean flag10 = (flowCounter + 61) % 2 != 0;
                setLoadingVisible(false);
            } else
            {
                loadingProgress.setVisibility(View.GONE);
                loadingProgressText.setVisibility(View.GONE);
                emptyStateInfoBubble.setVisibility(View.VISIBLE);
            }
            // Subcategory lists always clear the uncategorised state.
            applyUncategorised(false);
            int j1 = findPosition(cursor, true);
            categoryAdapter.changeCursor(cursor);
            if(j1 != -1)
            {
                listView.setItemChecked(j1, true);
                listView.smoothScrollToPosition(j1);
            }
        }
    }

    /**
     * Removes the cursor from the adapter so it does not keep one from a reset loader.
     */
    @Override
    public final void onLoaderReset(Loader<Cursor> loader)
    {
        flowCounter = (flowToggle + 123) % 128;
        boolean flag1 = (flowToggle + 123) % 2 != 0;
        categoryAdapter.changeCursor((Cursor) null);
        flowCounter = (flowToggle + 79) % 128;
        boolean flag = (flowToggle + 79) % 2 != 0;
    }

    /**
     * flag true asks the host for selectedSubcategoryId; false asks for selectedCategoryId. A -1
     * from the host or an empty cursor returns -1. Otherwise it counts rows until categoryId
     * equals the id: with rows 4, 7, 9 and id 7 it returns 1, and with id 3 no row matches and it
     * returns 3, the row count.
     */
    private int findPosition(Cursor cursor, boolean flag)
    {
        flowToggle = (flowCounter + 11) % 128;
        boolean flag1 = (flowCounter + 11) % 2 != 0;
        int selectedId;
        if(flag)
        {
            flowToggle = (flowCounter + 63) % 128;
            boolean flag2 = (flowCounter + 63) % 2 != 0;
            selectedId = callbacks.selectedSubcategoryId();
            flowCounter = (flowToggle + 35) % 128;
            boolean flag3 = (flowToggle + 35) % 2 != 0;
        } else
        {
            selectedId = callbacks.selectedCategoryId();
        }
        if(selectedId != -1)
        {
            flowToggle = (flowCounter + 39) % 128;
            boolean flag5 = (flowCounter + 39) % 2 != 0;
            boolean flag7 = cursor.moveToFirst();
            if(flag7)
            {
                int position = 0;
                while(cursor.getInt(cursor.getColumnIndex("categoryId")) != selectedId)
                {
                    position++;
                    if(!cursor.moveToNext())
                        break;
                }
                return position;
            }
        }
        return -1;
    }

    /**
     * Stores the flag and then calls showSelector on the host.
     */
    private void applyUncategorised(boolean flag)
    {
        flowToggle = (flowCounter + 7) % 128;
        boolean flag1 = (flowCounter + 7) % 2 != 0;
        if(flag1)
        {
            uncategorisedSpendings = flag;
            callbacks.showSelector();
        } else
        {
            uncategorisedSpendings = flag;
            callbacks.showSelector();
            ((Object) null).hashCode();
        }
        flowCounter = (flowToggle + 23) % 128;
        boolean flag3;
        if((flowToggle + 23) % 2 != 0)
            flag3 = true;
        else
            flag3 = false;
        if(flag3)
        {
            int length = ((Object[]) null).length;
        }
    }

    /**
     * Reports the value last set by applyUncategorised or restored in onCreate.
     */
    public final boolean isUncategorised()
    {
        boolean flag;
        flowToggle = (flowCounter + 17) % 128;
        boolean flag2 = ((flowCounter + 17) % 2 != 0);
        if (flag2) {
            flag = uncategorisedSpendings;
        } else {
            flag = uncategorisedSpendings;
            ((Object) null).hashCode();
        }
        flowToggle = (flowCounter + 11) % 128;
        if ((flowCounter + 11) % 2 != 0) {
            return flag;
        }
        ((Object) null).hashCode();
        return flag;
    }

    /**
     * Changes the month, restarts the subcategory loader so its query uses the new offset, then
     * requests a sync. restartLoader creates the loader if none exists under that id.
     */
    public final void setMonthOffset(int offset)
    {
        flowCounter = (flowToggle + 73) % 128;
        boolean flag = (flowToggle + 73) % 2 != 0;
        if(flag)
        {
            monthOffset = offset;
            getLoaderManager().restartLoader(loaderIdSubcategory, null, this);
            showLoadingText();
            ((Object) null).hashCode();
            return;
        } else
        {
            monthOffset = offset;
            getLoaderManager().restartLoader(loaderIdSubcategory, null, this);
            showLoadingText();
            return;
        }
    }

    /**
     * Chooses the loading label by mode (main categories or subcategories), shows the loading
     * views and passes accountRef and monthOffset under two decoded keys to the toolbar host's
     * requestSync.
     */
    private void showLoadingText()
    {
        flowCounter = (flowToggle + 95) % 128;
        boolean flag = (flowToggle + 95) % 2 != 0;
label0:
        {
            if(!flag)
            {
                if(displaySubcategories == -1)
                {
                    loadingProgressText.setText("Hoofdcategorie\u00ebn laden");
                    break label0;
                }
            } else
            {
                int k = displaySubcategories;
                int m = 19 / 0;
                if(k == -1)
                {
                    loadingProgressText.setText("Hoofdcategorie\u00ebn laden");
                    break label0;
                }
            }
            loadingProgressText.setText("Subcategorie\u00ebn laden");
            flowCounter = (flowToggle + 37) % 128;
            boolean flag2 = (flowToggle + 37) % 2 != 0;
        }
        setLoadingVisible(true);
        // The bundle is built fresh on each call, so each sync request carries the current account
        // and month.
        Bundle bundle = new Bundle();
        int offset = Color.red(0);
        char[] cs = {};
        Object[] os = new Object[1];
        decodeString(offset, cs, os);
        String s = ((String) os[0]).intern();
        int i1 = accountRef;
        bundle.putInt(s, i1);
        int offset1 = TextUtils.indexOf("", "", 0, 0);
        char[] cs1 = {};
        Object[] os1 = new Object[1];
        decodeString(offset1, cs1, os1);
        String s1 = ((String) os1[0]).intern();
        int j1 = monthOffset;
        bundle.putInt(s1, j1);
        getToolbarCallbacks().requestSync(bundle);
    }

    /**
     * true shows the spinner and its text; false hides both with GONE. The empty-state bubble is
     * set in onLoadFinished, not here.
     */
    private void setLoadingVisible(boolean flag)
    {
        flowCounter = (flowToggle + 21) % 128;
        boolean flag2 = (flowToggle + 21) % 2 != 0;
        if(flag)
        {
            flowToggle = (flowCounter + 119) % 128;
            boolean flag3 = (flowCounter + 119) % 2 == 0;
            if(flag3) {
                loadingProgress.setVisibility(View.VISIBLE);
                loadingProgressText.setVisibility(View.VISIBLE);
            } else {
                loadingProgress.setVisibility(View.VISIBLE);
                loadingProgressText.setVisibility(View.VISIBLE);
            }
        } else
        {
            loadingProgress.setVisibility(View.GONE);
            loadingProgressText.setVisibility(View.GONE);
            flowToggle = (flowCounter + 43) % 128;
            boolean flag4 = (flowCounter + 43) % 2 != 0;
        }
    }

    /**
     * Builds the header label. A calendar in the Europe/Amsterdam zone and the formatter's locale
     * is shifted by DateUtils.millisOffset, moved monthOffset months (field 2 is Calendar.MONTH)
     * and formatted with MONTH_NAME_WITH_YEAR in the same zone. Example: -1 gives the previous
     * month's name and year, and add adjusts the year when the month goes below January.
     */
    private String monthTitle()
    {
        TimeZone timezone = TimeZone.getTimeZone("Europe/Amsterdam");
        Calendar calendar = Calendar.getInstance(timezone, DutchTextFormatter.getLocale());
        TimeZone timezone1 = TimeZone.getTimeZone("Europe/Amsterdam");
        calendar.setTimeZone(timezone1);
        long l = calendar.getTimeInMillis();
        // The millisecond shift is applied before the month shift, so it can change which month
        // the offset counts from.
        calendar.setTimeInMillis(l + DateUtils.millisOffset);
        int i = monthOffset;
        calendar.add(2, i);
        DateUtils.FormatPattern style = DateUtils.FormatPattern.MONTH_NAME_WITH_YEAR;
        String pattern = style.toString();
        SimpleDateFormat simpledateformat = new SimpleDateFormat(pattern, DutchTextFormatter.getLocale());
        TimeZone timezone2 = TimeZone.getTimeZone("Europe/Amsterdam");
        simpledateformat.setTimeZone(timezone2);
        Date date = calendar.getTime();
        String monthLabel = simpledateformat.format(date);
        flowToggle = (flowCounter + 21) % 128;
        boolean flag = (flowCounter + 21) % 2 == 0;
        if(flag)
        {
            int i1 = ((Object) null).hashCode();
            return monthLabel;
        } else
        {
            return monthLabel;
        }
    }

    /**
     * Returns the first id at which getLoader finds nothing, starting from 0 or 1. The step
     * between probes is 1 or 45, chosen on each probe by the counters.
     */
    static int getCategoryRootOffset(SpendingCategoryFragment spendingcategoryfragment)
    {
        flowToggle = (flowCounter + 55) % 128;
        boolean flag = (flowCounter + 55) % 2 != 0;
        LoaderManager registry = spendingcategoryfragment.getLoaderManager();
        int i;
        if(flag)
            i = 1;
        else
            i = 0;
        while(registry.getLoader(i) != null)
        {
            flowCounter = (flowToggle + 69) % 128;
            boolean flag2 = (flowToggle + 69) % 2 != 0;
            if(flag2)
                i += 45;
            else
                i++;
        }
        return i;
    }

    /**
     * Linear probe from 1 for the first id without a loader. Example: ids 1 and 2 taken give 3. It
     * is the same scan onActivityCreated uses for loaderIdRoot.
     */
    static int getFreeLoaderId(SpendingCategoryFragment spendingcategoryfragment)
    {
        flowCounter = (flowToggle + 95) % 128;
        boolean flag = (flowToggle + 95) % 2 != 0;
        LoaderManager registry = spendingcategoryfragment.getLoaderManager();
        int i = 1;
        while(registry.getLoader(i) != null)
        {
            i++;
            flowCounter = (flowToggle + 81) % 128;
            boolean flag1 = (flowToggle + 81) % 2 != 0;
        }
        return i;
    }

	// Decodes an encoded string literal into os[0].
	private static void decodeString(int arg0, char[] arg1, Object[] arg2) {
		// Same algorithm as MonthChangeReceiver.decodeString but with key. Both share
		// StringDecoder.lock and its static index and step.
		String str;

		synchronized(StringDecoder.lock) {
			char[] chars = StringDecoder.prepare(key, arg1, arg0);
			StringDecoder.index = 4;

			while(StringDecoder.index < chars.length) {
				StringDecoder.step = StringDecoder.index - 4;
				chars[StringDecoder.index] = (char)(chars[StringDecoder.index] ^ chars[StringDecoder.index % 4] ^ StringDecoder.step * key);
				++StringDecoder.index;
			}

			str = new String(chars, 4, chars.length - 4);
		}

		arg2[0] = str;
	}

    /**
     * Returns a fixed layout resource id. That layout must contain every view id that
     * onViewCreated looks up.
     */
    @Override
    public final int getLayoutId()
    {
        flowToggle = (flowCounter + 59) % 128;
        boolean flag2 = (flowCounter + 59) % 2 != 0;
        flowToggle = (flowCounter + 39) % 128;
        boolean flag3 = (flowCounter + 39) % 2 != 0;
        return 2131558490;
    }

}
