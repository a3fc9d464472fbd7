/*
 * A list screen for payment requests. It loads rows from the payment-requests content URI through
 * the CursorListFragment base class and renders them with a GroupHeaderAdapter. Taps on a row and
 * the add menu action are forwarded to the attached Host. After a load finishes it appends footer
 * views once: a notice when the cursor extras flag that no more items exist, and a floating-button
 * footer when the superclass asks for one. Action names and an extras key are built at runtime by
 * decodeString from int arrays and the shared key table, and most methods also step the static
 * counters savedState and nextState, kept in 0..127 by % 128.
 */
package app.model;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.media.AudioTrack;
import android.net.Uri;
import android.os.Bundle;
import android.text.AndroidCharacter;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import java.util.Collections;
import java.util.List;

import nl.snsbank.snsbankieren.R;

/**
 * Shows an overview of the PaymentRequests.
 */
public final class PaymentRequestOverviewFragment extends CursorListFragment {

    // Control-flow counters; every method steps them and branches on their parity.
    private static int savedState = 1;
    /**
     * Partner counter to savedState. Each method reads one of the two counters, adds a constant
     * and stores the sum modulo 128 in the other one.
     */
    private static int nextState;
    /**
     * Eighteen round keys for decodeString: entries 0..15 feed the sixteen rounds and entries 16
     * and 17 are XORed in after them. The table is cloned for each call so that mixKey's in-place
     * changes never reach this array.
     */
    private static int[] keyTable = {721032466, 1190658077, 352909706, -488991944, -1076558874, 297150826,
            -282579504, 774893942, 1717043231, -285037553, -783566258, 834502602, -705936699, -338548379, -1147453906,
            1774680179, -1394279550, 2116792233};

    /**
     * Set after the first finished load so that later reloads do not add the notice and button
     * footers to listView a second time.
     */
    private boolean footerAdded;

    /**
     * Assigned in onAttach and cleared in onDestroy. onOptionsItemSelected and onItemClick rely on
     * it being set between those two calls.
     */
    private Host host;

    /**
     * Untyped bridge to onLoadFinished. The data object must be a Cursor, or the cast throws
     * ClassCastException.
     */
    public final void onLoaded(androidx.loader.content.Loader type, Object data) {
        int i = nextState + 31;
        savedState = i % 128;
        int iParity = i % 2;
        onLoadFinished(type, (Cursor) data);
        int j = nextState + 71;
        savedState = j % 128;
        int jParity = j % 2;
    }

    /**
     * Creates an instance of {@link PaymentRequestOverviewFragment}.
     */
    public static Comparable newInstance() {
        // The fragment takes no arguments, so readArguments has nothing to read for instances
        // created here.
        PaymentRequestOverviewFragment fragment = new PaymentRequestOverviewFragment();
        int i = savedState + 25;
        nextState = i % 128;
        if (i % 2 == 0) {
            return fragment;
        }
        int trap = 30 / 0;
        return fragment;
    }

    @Override
    public final void onAttach(Context context) {
        int i = nextState + 67;
        savedState = i % 128;
        if (i % 2 == 0) {
            super.onAttach(context);
            // The attaching context must implement Host, or this cast throws ClassCastException
            // during attach.
            this.host = (Host) context;
            ((PaymentRequestOverviewFragment) null).hashCode();
        } else {
            super.onAttach(context);
            this.host = (Host) context;
        }
        int j = savedState + 3;
        nextState = j % 128;
        if (j % 2 == 0) {
            return;
        }
        int length = ((Object[]) null).length;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        boolean footerEnabled;
        int i = savedState + 123;
        nextState = i % 128;
        if ((i % 2 != 0 ? '.' : 'Z') != 'Z') {
            super.onCreate(bundle);
            footerEnabled = false;
        } else {
            super.onCreate(bundle);
            footerEnabled = true;
        }
        // Whether the options menu is shown follows the parity of savedState + 123. An even sum
        // passes true and an odd sum passes false.
        setHasOptionsMenu(footerEnabled);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        int visibility;
        super.onViewCreated(view, bundle);
        // A false result from reservesTextSpace removes the header text from layout (View.GONE,
        // 8). Otherwise the text is hidden but keeps its space (View.INVISIBLE, 4).
        HeaderView headerView = view.findViewById(R.id.payment_request_overview_header_view);
        if (!headerConfig.reservesTextSpace()) {
            visibility = 8;
        } else {
            int i = savedState + 75;
            nextState = i % 128;
            int iParity = i % 2;
            visibility = 4;
            int j = nextState + 51;
            savedState = j % 128;
            int jParity = j % 2;
        }
        headerView.setTextVisibility(visibility);
    }

    @Override
    public final void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        int i = nextState + 97;
        savedState = i % 128;
        if (i % 2 == 0) {
            super.onCreateOptionsMenu(menu, menuInflater);
            menuInflater.inflate(2131623950, menu);
            int trap = 39 / 0;
        } else {
            super.onCreateOptionsMenu(menu, menuInflater);
            menuInflater.inflate(2131623950, menu);
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        boolean handled = true;
        // The add action is handed to the host and reported as handled. Any other item falls
        // through to the superclass, whose result is returned.
        if (menuItem.getItemId() == R.id.menu_action_add) {
            int i = nextState + 71;
            savedState = i % 128;
            int iParity = i % 2;
            this.host.onAddClicked();
        } else {
            handled = super.onOptionsItemSelected(menuItem);
            int i = nextState + 85;
            savedState = i % 128;
            int iParity = i % 2;
        }
        return handled;
    }

    @Override
    public final void loadData(ToolbarCallbacks toolbarCallbacks, boolean enabled) {
        int i = savedState + 53;
        nextState = i % 128;
        if ((i % 2 != 0 ? '\'' : '[') == '[') {
            // Forwards the enabled flag straight to the toolbar callbacks. No data is loaded here.
            toolbarCallbacks.onToolbarAction(enabled);
            return;
        }
        toolbarCallbacks.onToolbarAction(enabled);
        int trap = 38 / ((52 - 52) / 34);
    }

    @Override
    public final List<String> getHandledActions() {
        int i = savedState + 125;
        nextState = i % 128;
        int iParity = i % 2;
        // Color.red(0) is 0, so length is 46. The 24 ints fill a 48-char buffer, of which the
        // first 46 chars form the action name.
        int length = Color.red(0) + 46;
        int[] encoded = {-1233230020, -1003978038, -611017000, 44762714, -132349175, -343812511, 1323078964, 824052143,
                -1286940877, -934921230, 1974869481, 1165522010, -445304672, 872000912, -572273714, 674446336,
                2137198399, -514139439, 389919251, -499386251, -718451591, -2010024078, 1135777381, -1950786732};
        Object[] result = new Object[1];
        decodeString(length, encoded, result);
        // The decoded name is interned and wrapped as an immutable one-element list.
        List<String> list = Collections.singletonList(((String) result[0]).intern());
        int j = nextState + 101;
        savedState = j % 128;
        if (j % 2 != 0) {
            return list;
        }
        ((PaymentRequestOverviewFragment) null).hashCode();
        return list;
    }

    @Override
    public final List<String> getReloadActions() {
        int i = nextState + 121;
        savedState = i % 128;
        int iParity = i % 2;
        float maxVolume = AudioTrack.getMaxVolume();
        // The sign of the maximum volume is subtracted from 44, so a positive maximum gives 44 - 1
        // = 43 chars out of the 44-char buffer that the 22 ints fill.
        int length = 44 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
        int[] encoded = {-1233230020, -1003978038, -611017000, 44762714, -132349175, -343812511, 1323078964, 824052143,
                -1286940877, -934921230, 1974869481, 1165522010, -445304672, 872000912, -572273714, 674446336,
                2137198399, -514139439, 1919836067, -241296420, -1595035593, -281104065};
        Object[] result = new Object[1];
        decodeString(length, encoded, result);
        List<String> list = Collections.singletonList(((String) result[0]).intern());
        int j = nextState + 65;
        savedState = j % 128;
        int jParity = j % 2;
        return list;
    }

    @Override
    public final androidx.cursoradapter.widget.CursorAdapter createAdapter() {
        // setCheckable() is passed wherever a Context is needed, here and for the footer inflaters
        // in onLoadFinished.
        GroupHeaderAdapter groupHeaderAdapter = new GroupHeaderAdapter(setCheckable());
        int i = savedState + 85;
        nextState = i % 128;
        int iParity = i % 2;
        return groupHeaderAdapter;
    }

    @Override
    public final Uri getContentUri() {
        int i = savedState + 117;
        nextState = i % 128;
        int iParity = i % 2;
        // This URI is what the base class queries, and its rows arrive in onLoadFinished.
        Uri uri = UriFactory.PaymentRequests.contentUri();
        int j = savedState + 13;
        nextState = j % 128;
        int jParity = j % 2;
        return uri;
    }

    @Override
    public final void onLoadFinished(androidx.loader.content.Loader<Cursor> type, Cursor cursor) {
        int i = nextState + 33;
        savedState = i % 128;
        if (i % 2 == 0) {
            super.onLoadFinished(type, cursor);
            boolean alreadyAdded = this.footerAdded;
            ((PaymentRequestOverviewFragment) null).hashCode();
            if (alreadyAdded) {
                return;
            }
        } else {
            super.onLoadFinished(type, cursor);
            if (this.footerAdded) {
                return;
            }
        }
        // The end-of-list flag travels in the cursor's extras Bundle, not in its rows.
        Bundle extras = cursor.getExtras();
        // The digit '0' has no mirror character, so getMirror returns '0' (48) and length is 87 -
        // 48 = 39 of the 40 chars decoded from the 20 ints.
        int length = 87 - AndroidCharacter.getMirror('0');
        int[] encoded = {-1201960141, -2084637559, 2128008781, -913508967, 232018802, 586428759, -2122126, 1912261136,
                579226355, 1775548612, -1343317483, -370304086, 2018648184, 1700374283, -2117361472, -605401018,
                1245277475, 35456172, 778243316, -1386132536};
        Object[] result = new Object[1];
        decodeString(length, encoded, result);
        // getBoolean returns false when the decoded key is absent, so without the flag no notice
        // footer is added.
        boolean noMoreItems = extras.getBoolean(((String) result[0]).intern());
        if (noMoreItems) {
            int j = savedState + 111;
            nextState = j % 128;
            int jParity = j % 2;
            // The notice is added as a non-selectable footer; the false argument to addFooterView
            // makes it unclickable.
            View noticeView = LayoutInflater.from(setCheckable()).inflate(2131558621, null);
            ((android.widget.TextView) noticeView.findViewById(R.id.no_more_items_text)).setText("Betaalverzoeken ouder dan 24 maanden worden automatisch verwijderd.");
            listView.addFooterView(noticeView, null, false);
            int k = savedState + 113;
            nextState = k % 128;
            int kParity = k % 2;
        }
        // This calls the superclass version; this class's own shouldShowFab override returns
        // false.
        if (super.shouldShowFab()) {
            View fabFooter = LayoutInflater.from(setCheckable()).inflate(2131558607, null);
            listView.addFooterView(fabFooter, null, false);
            View fabView = fabFooter.findViewById(R.id.view_fab);
            // When the notice footer sits above the button footer, the button's upper divider is
            // hidden with visibility 8 (View.GONE) so that the two do not stack.
            if (noMoreItems) {
                int j = savedState + 93;
                nextState = j % 128;
                View divider;
                int visibility;
                if (j % 2 != 0) {
                    divider = fabView.findViewById(R.id.view_upper_divider);
                    visibility = 73;
                } else {
                    divider = fabView.findViewById(R.id.view_upper_divider);
                    visibility = 8;
                }
                divider.setVisibility(visibility);
            }
        }
        // The flag is set even when neither footer was added, so a later load never adds one.
        this.footerAdded = true;
    }

    @Override
    public final void onItemClick(CursorWrapper cursorHolder, View view) {
        int i = nextState + 25;
        savedState = i % 128;
        int iParity = i % 2;
        // The cursor must contain an "id" column. Otherwise getColumnIndex returns -1 and
        // getString fails.
        String requestId = cursorHolder.cursor.getString(cursorHolder.cursor.getColumnIndex("id"));
        this.host.setRequestId(requestId);
        int j = nextState + 31;
        savedState = j % 128;
        int jParity = j % 2;
    }

    @Override
    public final void onDestroy() {
        int i = nextState + 113;
        savedState = i % 128;
        if (i % 2 == 0) {
            super.onDestroy();
            this.host = null;
            int trap = 24 / 0;
            return;
        }
        super.onDestroy();
        // The host is dropped so that the fragment no longer holds on to the Context after
        // destruction.
        this.host = null;
    }

    /**
     * Decodes an obfuscated string of the given length into {@code result[0]}.
     */
    private static void decodeString(int length, int[] encoded, Object[] result) {
        String decoded;
        // The loop keeps its position and block halves in static StringCipher fields, so this lock
        // is needed to keep concurrent calls from overwriting each other's state.
        synchronized (StringCipher.lock) {
            char[] block = new char[4];
            // Each int yields two 16-bit chars. length must not exceed 2 * encoded.length, and
            // encoded needs an even size because every step reads two ints.
            char[] chars = new char[encoded.length << 1];
            int[] key = (int[]) keyTable.clone();
            StringCipher.index = 0;
            while (StringCipher.index < encoded.length) {
                // Two ints are split into four chars and then joined back into two 32-bit halves,
                // left and right.
                block[0] = (char) (encoded[StringCipher.index] >> 16);
                block[1] = (char) encoded[StringCipher.index];
                block[2] = (char) (encoded[StringCipher.index + 1] >> 16);
                block[3] = (char) encoded[StringCipher.index + 1];
                StringCipher.left = (block[0] << 16) + block[1];
                StringCipher.right = (block[2] << 16) + block[3];
                StringCipher.mixKey(key);
                // Each round XORs left with that round's key, passes it through roundFunction,
                // XORs the result into right and swaps the halves.
                for (int round = 0; round < 16; round++) {
                    StringCipher.right = StringCipher.roundFunction(StringCipher.left ^= key[round])
                            ^ StringCipher.right;
                    int swap = StringCipher.left;
                    StringCipher.left = StringCipher.right;
                    StringCipher.right = swap;
                }
                // Undoes the last round's swap, then whitens the two halves with key[16] and
                // key[17].
                int swap = StringCipher.left;
                StringCipher.left = StringCipher.right;
                StringCipher.right = swap;
                StringCipher.right = swap ^ key[16];
                StringCipher.left ^= key[17];
                int leftCopy = StringCipher.left;
                int rightCopy = StringCipher.right;
                block[0] = (char) (StringCipher.left >>> 16);
                block[1] = (char) StringCipher.left;
                block[2] = (char) (StringCipher.right >>> 16);
                block[3] = (char) StringCipher.right;
                // The key schedule is advanced again after each block, so each block is processed
                // with a different key state.
                StringCipher.mixKey(key);
                chars[StringCipher.index << 1] = block[0];
                chars[(StringCipher.index << 1) + 1] = block[1];
                chars[(StringCipher.index << 1) + 2] = block[2];
                chars[(StringCipher.index << 1) + 3] = block[3];
                StringCipher.index += 2;
            }
            // The buffer may hold a padding char past length, and that char is cut off here.
            decoded = new String(chars, 0, length);
        }
        result[0] = decoded;
    }

    @Override
    public final void readArguments(Bundle bundle) {
        int i = savedState + 1;
        nextState = i % 128;
        if (i % 2 == 0) {
            return;
        }
        ((PaymentRequestOverviewFragment) null).hashCode();
    }

    @Override
    public final int getLayoutResId() {
        int i = savedState + 25;
        nextState = i % 128;
        if (i % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        // -1 here, while the layout is supplied by getLayoutRes.
        return -1;
    }

    @Override
    public final boolean shouldShowFab() {
        int i = nextState + 113;
        savedState = i % 128;
        int iParity = i % 2;
        int j = nextState + 65;
        savedState = j % 128;
        if (j % 2 == 0) {
            ((PaymentRequestOverviewFragment) null).hashCode();
            return false;
        }
        // Returns false from the counter branches whichever way the parity goes.
        return false;
    }

    @Override
    public final int getTitleResId() {
        int i = savedState + 87;
        nextState = i % 128;
        int iParity = i % 2;
        int j = nextState + 125;
        savedState = j % 128;
        int jParity = j % 2;
        return 2131887933;
    }

    @Override
    public final int getLayoutRes() {
        int i = nextState + 33;
        savedState = i % 128;
        if (i % 2 == 0) {
            int trap = 99 / 0;
        }
        int j = savedState + 95;
        nextState = j % 128;
        if (j % 2 == 0) {
            return 2131558505;
        }
        int trap = 8 / 0;
        return 2131558505;
    }

    @Override
    public final boolean isRefreshEnabled() {
        int i = savedState + 91;
        nextState = i % 128;
        // Returns true only when savedState + 91 is even. For example, savedState 1 gives 92,
        // which selects 10, and 10 != 33 gives true.
        return (i % 2 != 0 ? 33 : 10) != 33;
    }

    @Override
    public final int getEmptyTextRes() {
        int i = savedState + 71;
        nextState = i % 128;
        int iParity = i % 2;
        int j = nextState + 47;
        savedState = j % 128;
        if (j % 2 != 0) {
            return 2131886605;
        }
        int trap = 0 / 0;
        return 2131886605;
    }

    /**
     * Callbacks that the attaching Activity must implement: one receives the id of the tapped
     * request and the other is called from the add menu action.
     */
    public interface Host {
        void setRequestId(String requestId);

        void onAddClicked();
    }
}
