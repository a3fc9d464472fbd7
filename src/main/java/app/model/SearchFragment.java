/*
 * Runs a tabbed search screen in which a tab host and a swipeable pager show the same pages from
 * one adapter, each keeping the other on the same index. Arguments given to newInstance travel
 * through the fragment bundle into that adapter in onViewCreated, and the adapter's tab list also
 * fills the tab host, so tab index and page index match. The host activity hears of cancellation
 * through TabCallbacks, from the cancel menu item or a single tap on the pager. A static helper
 * packs search criteria into a Bundle whose keys are decoded at run time from a shared static key
 * table.
 */
package app.model;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewTreeObserver;
import android.widget.TabHost;

import java.math.BigDecimal;
import java.util.ArrayList;

import nl.snsbank.snsbankieren.R;

public class SearchFragment extends BaseFragment implements TabHost.OnTabChangeListener, PagerView.OnPageChangeListener, ViewTreeObserver.OnTouchModeChangeListener {
    /**
     * Lookup table read by decodeString; each encoded element plus or minus the key selects one
     * entry, from which keyOffset is subtracted.
     */
    private static char[] keyChars;
    /**
     * Checked first in decodeString; when true, the byte array path is taken and the char and int
     * arrays are ignored.
     */
    private static boolean useKeysA;
    // Rolling counters; their parity decides the branches below
    private static int lastSeq;
    /**
     * Chooses the char array path, but only when useKeysA is false.
     */
    private static boolean useKeysB;
    /**
     * Subtracted from every table entry a decoded character is built from.
     */
    private static int keyOffset;
    private static int sequence = 1;
    private AccountTabsAdapter pagerAdapter;
    private SearchFragment.TabCallbacks tabCallbacks;
    private View overlayView;
    private TabHostView tabHost;
    private PagerView viewPager;
    /**
     * Search text handed to each page when it is selected; null until setSearchQuery is called.
     */
    private String tabTag;

    static {
        // The key table and flags must be set before any decodeString call, so they are filled
        // when the class loads.
        initKeys();
        sequence = (lastSeq + 107) % 128;
    }

    public interface TabCallbacks {
        void onSearchCancelled();
    }

    /**
     * Static accessor so the inner TapListener can reach the callbacks field of its enclosing
     * fragment.
     */
    static SearchFragment.TabCallbacks getTabCallbacks(SearchFragment fragment) {
        lastSeq = (sequence + 45) % 128;
        SearchFragment.TabCallbacks callbacks = fragment.tabCallbacks;
        sequence = (lastSeq + 79) % 128;
        return callbacks;
    }

    /**
     * Stores both values under the same keys that onViewCreated reads back, so the fragment can be
     * rebuilt from its arguments alone.
     */
    public static BaseFragment newInstance(int accountRef, String initialNameSearch) {
        BaseFragment fragment = new SearchFragment();
        Bundle arguments = new Bundle();
        arguments.putInt("EXTRA_ACCOUNT_REF", accountRef);
        arguments.putString("EXTRA_INITIAL_NAME_SEARCH", initialNameSearch);
        fragment.setArguments(arguments);
        int step = lastSeq + 47;
        sequence = step % 128;
        if (step % 2 == 0) {
            int crash = 51 / 0;
        }
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        lastSeq = (sequence + 37) % 128;
        super.onAttach(context);
        // The host context must implement TabCallbacks; any other host fails here with a
        // ClassCastException, before any cancel can be sent.
        this.tabCallbacks = (SearchFragment.TabCallbacks) context;
        lastSeq = (sequence + 43) % 128;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        lastSeq = (sequence + 9) % 128;
        super.onCreate(savedInstanceState);
        // Needed for onOptionsItemSelected to be offered the cancel item.
        this.setHasOptionsMenu(true);
        int step = sequence + 57;
        lastSeq = step % 128;
        if (step % 2 != 0) {
            int crash = 75 / 0;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.viewPager = (PagerView) view.findViewById(R.id.fragment_transactions_search_viewPager);
        // Values come from the bundle set in newInstance and are copied into a fresh bundle for
        // the adapter, which builds the pages and their tabs from it.
        int accountRef = this.getArguments().getInt("EXTRA_ACCOUNT_REF");
        String initialNameSearch = this.getArguments().getString("EXTRA_INITIAL_NAME_SEARCH");
        Bundle adapterArguments = new Bundle();
        adapterArguments.putInt("EXTRA_ACCOUNT_REF", accountRef);
        adapterArguments.putString("EXTRA_INITIAL_NAME_SEARCH", initialNameSearch);
        // The adapter must exist before addTabs runs, because addTabs reads its tab list.
        this.pagerAdapter = new AccountTabsAdapter(this.getChildFragmentManager(), this.viewPager, adapterArguments);
        this.overlayView = view.findViewById(R.id.fragment_search_overlay_view);
        this.viewPager.setOnTouchListener(new SearchFragment.TapListener(this.getActivity()));
        this.tabHost = (TabHostView) view.findViewById(android.R.id.tabhost);
        // The tab host has to be set up before any tab is added to it.
        this.tabHost.setup(this.getActivity(), this.getChildFragmentManager(), android.R.id.tabcontent);
        this.addTabs();
        // Registered only after the tabs are added, so any tab change raised while filling the
        // host does not reach onTabChanged.
        this.tabHost.setOnTabChangedListener(this);
        this.viewPager.setAdapter(this.pagerAdapter);
        // Keeps up to three pages on each side of the current one alive, so swiping back does not
        // rebuild them.
        this.viewPager.setOffscreenPageLimit(3);
        PagerView pager = this.viewPager;
        // The pager's listener list starts out null and is created on first registration; this
        // fragment is appended, so earlier listeners stay.
        if (pager.pageChangeListeners == null) {
            pager.pageChangeListeners = new ArrayList<>();
        }
        pager.pageChangeListeners.add(this);

        int step = lastSeq + 63;
        sequence = step % 128;
        if (step % 2 == 0) {
            int crash = 28 / 0;
        }
    }

    @Override
    public void onResume() {
        lastSeq = (sequence + 19) % 128;
        Activity activity = this.getActivity();
        if (activity != null) {
            int step = lastSeq + 19;
            sequence = step % 128;
            // The focused view is needed because hiding the keyboard works through a view's
            // window; with no focused view there is nothing to hide.
            View currentFocus = activity.getCurrentFocus();
            if (step % 2 == 0) {
                ((SearchFragment) null).hashCode();
            }
            if (currentFocus != null) {
                InputHelper.hideKeyboard(activity, currentFocus);
            }
        }

        super.onResume();
        lastSeq = (sequence + 119) % 128;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        int step = sequence + 47;
        lastSeq = step % 128;
        if (step % 2 == 0) {
            super.onSaveInstanceState(outState);
            // The flag is set after the superclass has written its state, marking this fragment's
            // state as saved.
            this.stateHolder.getState().setSaved(true);
        } else {
            super.onSaveInstanceState(outState);
            this.stateHolder.getState().setSaved(true);
        }

        lastSeq = (sequence + 93) % 128;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        boolean handled = false;
        // Any item other than cancel goes to the superclass, whose answer is returned unchanged.
        if (itemId != R.id.menu_fragment_search_cancel) {
            handled = super.onOptionsItemSelected(item);
        } else {
            int step = lastSeq + 101;
            sequence = step % 128;
            if (step % 2 == 0) {
                // Cancel is always consumed here and reported to the host activity.
                this.tabCallbacks.onSearchCancelled();
                handled = true;
            } else {
                this.tabCallbacks.onSearchCancelled();
                handled = true;
            }
        }

        sequence = (lastSeq + 57) % 128;
        return handled;
    }

    @Override
    public final void onPageSelected(int position) {
        int step = lastSeq + 59;
        sequence = step % 128;
        TransactionListFragment2 fragment;
        boolean attached;
        if (step % 2 != 0) {
            // Moves the tab strip to the swiped page, which works because tabs were added in the
            // adapter's page order.
            this.tabHost.setCurrentTab(position);
            fragment = (TransactionListFragment2) this.pagerAdapter.getItem(position);
            attached = this.getActivity() != null;
        } else {
            this.tabHost.setCurrentTab(position);
            fragment = (TransactionListFragment2) this.pagerAdapter.getItem(position);
            attached = this.getActivity() != null;
            int crash = 14 / 0;
        }

        // Pages are only reset and given the current search text while the fragment is attached to
        // an activity; otherwise only focus is cleared.
        if (attached) {
            // The page's state is reset before it gets the search text and its position, so it
            // starts again from the current query.
            fragment.resetState();
            fragment.setSearchText(this.tabTag);
            fragment.setPosition(position);
            sequence = (lastSeq + 5) % 128;
        }

        this.tabHost.clearFocus();
        int next = lastSeq + 25;
        sequence = next % 128;
        if (next % 2 == 0) {
            int length = ((Object[]) null).length;
        }
    }

    @Override
    public final void onPageScrolled(int position, float offset) {
        sequence = (lastSeq + 119) % 128;
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
        int step = sequence + 63;
        lastSeq = step % 128;
        if (step % 2 != 0) {
            ((SearchFragment) null).hashCode();
        }
    }

    @Override
    public final int getTitleResId() {
        lastSeq = (sequence + 49) % 128;
        sequence = (lastSeq + 75) % 128;
        // Returns -1 rather than a string resource id.
        return -1;
    }

    @Override
    public final int getLayoutResId() {
        int step = sequence + 91;
        lastSeq = step % 128;
        if (step % 2 != 0) {
            int crash = 7 / 0;
        }

        int next = lastSeq + 23;
        sequence = next % 128;
        if (next % 2 == 0) {
            int crash = 54 / 0;
        }
        // Layout given as a raw resource id.
        return 2131558537;
    }

    @Override
    public void onTabChanged(String tabId) {
        int step = sequence + 125;
        lastSeq = step % 128;
        // Reads the tab that was just chosen and moves the pager to the page with the same index,
        // then clears focus from both views.
        int currentTab = this.tabHost.getCurrentTab();
        this.viewPager.setCurrentItem(currentTab);
        this.viewPager.clearFocus();
        this.tabHost.clearFocus();
        if (step % 2 != 0) {
            int crash = 82 / 0;
        }

        sequence = (lastSeq + 83) % 128;
    }

    /**
     * Called when a search begins; removing the overlay from layout lets the pages beneath it be
     * seen and touched.
     */
    public final void onSearchStarted() {
        lastSeq = (sequence + 61) % 128;
        this.overlayView.setVisibility(View.GONE);
        int step = sequence + 119;
        lastSeq = step % 128;
        if (step % 2 != 0) {
            int length = ((Object[]) null).length;
        }
    }

    @Override
    public void onTouchModeChanged(boolean isInTouchMode) {
        sequence = (lastSeq + 9) % 128;
    }

    /**
     * Builds one Bundle of search criteria and passes it to event.search. The number and both
     * texts are always stored, even when a text is null; each BigDecimal is stored as its toString
     * form only when it is non-null, so a null amount leaves its key out. Every key is decoded
     * from its own byte array with a key derived from a platform call, then interned.
     */
    public static void populateEvent(ToolbarCallbacks event, int number, String text, String otherText, BigDecimal value, BigDecimal otherValue) {
        Bundle extras = new Bundle();
        int key = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 127;
        byte[] encoded = new byte[]{-127, -118, -115, -127, -124, -127, -114, -127, -124, -122, -125, -115, -116, -117, -118, -118, -123, -122, -121, -127, -118, -119, -120, -124, -127, -121, -122, -123, -124, -125, -126, -127};
        Object[] decoded = new Object[1];
        decodeString(key, (char[]) null, encoded, (int[]) null, decoded);
        extras.putInt(((String) decoded[0]).intern(), number);
        key = 127 - (KeyEvent.getMaxKeyCode() >> 16);
        encoded = new byte[]{-127, -112, -123, -115, -122, -113, -118, -124, -123, -127, -121, -122, -121, -127, -118, -119, -120, -124, -127, -121, -122, -123, -124, -125, -126, -127};
        decoded = new Object[1];
        decodeString(key, (char[]) null, encoded, (int[]) null, decoded);
        extras.putString(((String) decoded[0]).intern(), text);
        key = KeyEvent.getDeadChar(0, 0) + 127;
        encoded = new byte[]{-115, -117, -119, -125, -110, -119, -124, -118, -121, -127, -111, -122, -121, -127, -118, -119, -120, -124, -127, -121, -122, -123, -124, -125, -126, -127};
        decoded = new Object[1];
        decodeString(key, (char[]) null, encoded, (int[]) null, decoded);
        extras.putString(((String) decoded[0]).intern(), otherText);
        key = Color.alpha(0) + 127;
        encoded = new byte[]{-112, -117, -124, -114, -122, -125, -115, -116, -117, -112, -123, -122, -113, -118, -124, -123, -127, -121, -122, -121, -127, -118, -119, -120, -124, -127, -121, -122, -123, -124, -125, -126, -127};
        decoded = new Object[1];
        decodeString(key, (char[]) null, encoded, (int[]) null, decoded);
        String valueKey = ((String) decoded[0]).intern();
        // A null value skips the entry entirely instead of storing a null string.
        if (value != null) {
            int step = sequence + 37;
            lastSeq = step % 128;
            if (step % 2 == 0) {
                extras.putString(valueKey, value.toString());
            } else {
                extras.putString(valueKey, value.toString());
                ((SearchFragment) null).hashCode();
            }
        }

        key = 127 - TextUtils.getTrimmedLength("");
        encoded = new byte[]{-117, -125, -122, -125, -115, -116, -117, -112, -123, -122, -113, -118, -124, -123, -127, -121, -122, -121, -127, -118, -119, -120, -124, -127, -121, -122, -123, -124, -125, -126, -127};
        decoded = new Object[1];
        decodeString(key, (char[]) null, encoded, (int[]) null, decoded);
        valueKey = ((String) decoded[0]).intern();
        if (otherValue != null) {
            int step = lastSeq + 101;
            sequence = step % 128;
            if (step % 2 == 0) {
                extras.putString(valueKey, otherValue.toString());
                int length = ((Object[]) null).length;
            } else {
                extras.putString(valueKey, otherValue.toString());
            }
        }

        // The bundle is handed over only after all entries are written.
        event.search(extras);
    }

    // Decodes one of the encoded arrays through the key table into out[0]
    private static void decodeString(int key, char[] chars, byte[] bytes, int[] ints, Object[] out) {
        String decoded;
        synchronized (DecoderState.lock) {
            char[] table = SearchFragment.keyChars;
            int offset = SearchFragment.keyOffset;
            if (SearchFragment.useKeysA) {
                char[] result = new char[DecoderState.length = bytes.length];
                DecoderState.index = 0;
                while (DecoderState.index < DecoderState.length) {
                    // Byte path: the element plus the key indexes the table, then the offset is
                    // subtracted. Because the index is computed from negative bytes, the key must
                    // bring it into the table's range or an ArrayIndexOutOfBoundsException is
                    // thrown.
                    result[DecoderState.index] = (char) (table[bytes[DecoderState.length - 1 - DecoderState.index] + key] - offset);
                    DecoderState.index++;
                }
                decoded = new String(result);
            } else if (SearchFragment.useKeysB) {
                char[] result = new char[DecoderState.length = chars.length];
                DecoderState.index = 0;
                while (DecoderState.index < DecoderState.length) {
                    // Char and int paths subtract the key instead of adding it.
                    result[DecoderState.index] = (char) (table[chars[DecoderState.length - 1 - DecoderState.index] - key] - offset);
                    DecoderState.index++;
                }
                decoded = new String(result);
            } else {
                char[] result = new char[DecoderState.length = ints.length];
                DecoderState.index = 0;
                while (DecoderState.index < DecoderState.length) {
                    result[DecoderState.index] = (char) (table[ints[DecoderState.length - 1 - DecoderState.index] - key] - offset);
                    DecoderState.index++;
                }
                decoded = new String(result);
            }
        }
        // The result goes back through a one-element array that the caller reads as out[0].
        out[0] = decoded;
    }

    /**
     * Both flags end up true, so decodeString takes the byte path, which matches callers that pass
     * null for the char and int arrays.
     */
    static void initKeys() {
        SearchFragment.useKeysB = true;
        SearchFragment.keyChars = new char[]{210, 229, 225, 223, 206, 236, 224, 227, 214, 208, 220, 226, 219, 211, 213, 218, 209, 221};
        SearchFragment.useKeysA = true;
        SearchFragment.keyOffset = 141;
    }

    private void addTabs() {
        int step = sequence + 47;
        lastSeq = step % 128;
        int index;
        if (step % 2 == 0) {
            // -1 is the colour with every ARGB channel at 255, which is opaque white.
            this.tabHost.setBackgroundColor(-1);
            index = 0;
        } else {
            this.tabHost.setBackgroundColor(-1);
            index = 0;
        }

        // Adds one tab per adapter tab in list order, so tab index i always matches pager page i;
        // an empty list leaves the host with no tabs.
        while (index < this.pagerAdapter.tabs.size()) {
            lastSeq = (sequence + 53) % 128;
            PaymentFields tab = this.pagerAdapter.tabs.get(index);
            this.tabHost.addTab(tab);
            index++;
        }
    }

    public final void setSearchQuery(String tabTag) {
        int step = sequence + 49;
        lastSeq = step % 128;
        // Only stored here; the text reaches a page the next time onPageSelected runs.
        this.tabTag = tabTag;
        if (step % 2 != 0) {
            int crash = 30 / 0;
        }

        int next = sequence + 83;
        lastSeq = next % 128;
        if (next % 2 != 0) {
            int length = ((Object[]) null).length;
        }
    }

    /**
     * Forwards the three values to the page the pager currently shows, found through the adapter
     * by the pager's current index.
     */
    public final void updateLastSeenTransaction(int value, boolean firstFlag, boolean secondFlag) {
        sequence = (lastSeq + 67) % 128;
        ((TransactionListFragment2) this.pagerAdapter.getItem(this.viewPager.currentItem)).setPageLoaded(value, firstFlag, secondFlag);
        lastSeq = (sequence + 81) % 128;
    }

    /**
     * Turns raw touches on the pager into gestures so that a single tap on it cancels the search.
     */
    final class TapListener extends GestureDetector.SimpleOnGestureListener implements View.OnTouchListener {
        private SearchFragment outer;
        private GestureDetector detector;

        public TapListener(Context context) {
            this.outer = SearchFragment.this;
            this.detector = new GestureDetector(context, this);
        }

        @Override
        public final boolean onTouch(View view, MotionEvent event) {
            // Returns whatever the detector reports, so the pager only treats the touch as
            // consumed when the detector does.
            return this.detector.onTouchEvent(event);
        }

        @Override
        public final boolean onSingleTapUp(MotionEvent event) {
            // Cancels through the enclosing fragment's callbacks, then returns the default gesture
            // result.
            SearchFragment.getTabCallbacks(this.outer).onSearchCancelled();
            return super.onSingleTapUp(event);
        }
    }
}
