/*
 * Shows a cursor-backed list of entries for one account, category, sub-category and delta, loading
 * from a content URI built from those four ints. The values come in through the argument bundle
 * from newInstance, are read in onCreate or readArguments, and can be swapped later by
 * setArguments, which restarts the loader and asks the toolbar callbacks to sync with the same
 * values. onDataLoaded picks between showing rows, a success image and header, or a progress
 * message built from a cursor extra, and the shown flag decides the success case. Item selections
 * go to the host's Callback along with the current four values.
 */
package app.model;

import androidx.cursoradapter.widget.CursorAdapter;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import java.util.Collections;
import java.util.List;

import nl.snsbank.snsbankieren.R;

public final class SuccessFragment extends FooterCursorListFragment {
    /**
     * Read only by decode; each call reads the slice from offset to offset plus length minus one,
     * and the pairs used below (0/32, 32/33, 65/36, 101/27, 128/44, 172/47, 219/31) sit back to
     * back, each slice starting where the previous one ends.
     */
    private static char[] encodedChars = {'\u7880', '\u7970', '\u7b4b', '\u7d50', '\u7f30', '\u713b',
            '\u7318', '\u75fb', '\u77ff', '\u69c6', '\u6bce', '\u6da9', '\u6f9c', '\u619f', '\u626c', '\u6467',
            '\u6656', '\u583b', '\u5a20', '\u5c07', '\u5e0f', '\u50e0', '\u52c4', '\u54dc', '\u56b8', '\u48a6',
            '\u4a92', '\u4b68', '\u4d6c', '\u4f52', '\u4140', '\u4333', 'E', '\u01b5', '\u038e', '\u0595', '\u07f5',
            '\u09fe', '\u0bdd', '\u0d3e', '\u0f3a', '\u1103', '\u130b', '\u156c', '\u1759', '\u195a', '\u1aa9',
            '\u1ca0', '\u1e91', '\u20e9', '\u22ef', '\u24d0', '\u26cb', '\u2823', '\u2a07', '\u2c14', '\u2e6a',
            '\u3060', '\u3254', '\u33ba', '\u35be', '\u379c', '\u3988', '\u3bf0', '\u3de5', 'E', '\u01b5', '\u038e',
            '\u0595', '\u07f5', '\u09fe', '\u0bdd', '\u0d3e', '\u0f3a', '\u1103', '\u130b', '\u156c', '\u1759',
            '\u195a', '\u1aa9', '\u1cb0', '\u1e85', '\u20ff', '\u22e9', '\u24d6', '\u26d0', '\u2834', '\u2a19',
            '\u2c04', '\u2e6a', '\u307c', '\u324d', '\u33ad', '\u35a9', '\u379f', '\u3983', '\u3be1', '\u3de5',
            '\u3fc3', '\u4139', '\u4322', '\u5c9e', '\u5d6e', '\u5f55', '\u594e', '\u5b2e', '\u5525', '\u5706',
            '\u51e5', '\u53e1', '\u4dd8', '\u4fd0', '\u49b7', '\u4b82', '\u4581', '\u4672', '\u4068', '\u424e',
            '\u7c34', '\u7e38', '\u7803', '\u7a1b', '\u74f5', '\u76c1', '\u70d5', '\u72af', '\u6caa', '\u6e88', 'A',
            '\u01ae', '\u038e', '\u058e', '\u07fb', '\u09ef', '\u0bd1', '\u0d28', '\u0f2d', '\u1107', '\u1314',
            '\u1566', '\u175f', '\u194c', '\u1aa5', '\u1cbc', '\u1e83', '\u20ed', '\u22ef', '\u24d9', '\u26c0',
            '\u2838', '\u2a10', '\u2c0c', '\u2e6b', '\u307a', '\u3246', '\u33ad', '\u35ad', '\u3797', '\u3995',
            '\u3bf2', '\u3de3', '\u3fd9', '\u4133', '\u4328', '\u451a', '\u471e', '\u4968', '\u4b5a', '\u4d41',
            '\u4eb9', '\u50a7', '\u528b', '\u560f', '\u57e0', '\u55c0', '\u53c0', '\u51b5', '\u5fa1', '\u5d9f',
            '\u5b66', '\u5963', '\u4749', '\u455a', '\u4328', '\u4111', '\u4f02', '\u4ceb', '\u4af2', '\u48cd',
            '\u76a3', '\u74a1', '\u7297', '\u708e', '\u7e76', '\u7c5e', '\u7a42', '\u7825', '\u6634', '\u6408',
            '\u65e3', '\u63e3', '\u61d9', '\u6fdb', '\u6dbc', '\u6bad', '\u6997', '\u177d', '\u1566', '\u1354',
            '\u1150', '\u1f33', '\u1d00', '\u1b05', '\u18f8', '\u06e9', '\u04c4', '\u02b6', '\u00a2', '\u0e9c',
            '\u3fe7', '\u3e17', '\u3c2c', '\u3a37', '\u3857', '\u365c', '\u347f', '\u329c', '\u3098', '\u2ea1',
            '\u2ca9', '\u2ace', '\u28fb', '\u26f8', '\u250b', '\u2312', '\u2127', '\u1f5d', '\u1d4b', '\u1b74',
            '\u1972', '\u1796', '\u15bb', '\u13a6', '\u11c8', '\u0fde', '\u0def', '\u0c13', '\u0a0f', '\u0836',
            '\u0621'};
    /**
     * Multiplied by the char index in decode; the long product is cut to its low 16 bits when the
     * result is cast to char.
     */
    private static long decodeKey = 6456604664070799853L;

    /**
     * Zero by default; onCreate also falls back to zero when the argument is missing.
     */
    private int delta = 0;

    private android.widget.ImageView successImage;

    private android.widget.TextView successHeader;

    private int accountRef;

    private int category;

    private int subCategory;

    /**
     * True once a category 0 load returned rows; kept across recreation through
     * onSaveInstanceState and cleared by setArguments.
     */
    private boolean shown;

    /**
     * Holds the last text passed to setProgressText by onDataLoaded.
     */
    private String message = "";

    /**
     * Set in onAttach and cleared in onDetach, so onItemSelected needs an attached host.
     */
    private Callback listener;

    // Decodes a string of the given length from encodedChars, starting at offset, into out[0].
    private static void decode(int length, int offset, char key, Object[] out) {
        String s;
        // DecodeState.index is shared static state, so without the lock two concurrent decodes
        // would advance the same counter and corrupt each other's output.
        synchronized (DecodeState.LOCK) {
            char[] cs = new char[length];
            DecodeState.index = 0;
            while (DecodeState.index < length) {
                // With key 0 only the index term changes a char; at index 0 the index term is zero
                // too, so the first char is the table char XOR key.
                cs[DecodeState.index] = (char) (int) (encodedChars[DecodeState.index + offset]
                        ^ DecodeState.index * decodeKey ^ key);
                DecodeState.index++;
            }
            s = new String(cs);
        }
        // The result is handed back through out[0] rather than returned; callers pass a fresh
        // one-element array each time.
        out[0] = s;
    }

    /**
     * Parameter order here is accountRef, delta, statement, subCategory, unlike setArguments and
     * putArguments, which take delta last.
     */
    public static BaseListFragment newInstance(int accountRef, int delta, int statement, int subCategory) {
        SuccessFragment fragment = new SuccessFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("EXTRA_ACCOUNT_REF", accountRef);
        bundle.putInt("EXTRA_CATEGORY_REF", statement);
        bundle.putInt("EXTRA_SUB_CATEGORY_REF", subCategory);
        bundle.putInt("EXTRA_DELTA", delta);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);

        // Throws ClassCastException if the host context does not implement Callback.
        listener = (Callback) context;
    }

    @Override
    public final void loadData(ToolbarCallbacks handler, boolean save) {
        // The save flag is ignored; the current four values are always sent.
        putArguments(handler, accountRef, category, subCategory, delta);
    }

    @Override
    public final List<String> getHandledActions() {
        Object[] out = new Object[1];
        decode(47, 172, (char) 22094, out);

        // The decoded key is interned and wrapped in an immutable one-element list.
        return Collections.singletonList(((String) out[0]).intern());
    }

    @Override
    public final List<String> getReloadActions() {
        Object[] out = new Object[1];
        decode(44, 128, (char) 0, out);

        return Collections.singletonList(((String) out[0]).intern());
    }

    @Override
    public final void onCreate(Bundle saved) {
        super.onCreate(saved);

        final Bundle argument = getArgs();

        accountRef = argument.getInt("EXTRA_ACCOUNT_REF");
        category = argument.getInt("EXTRA_CATEGORY_REF");
        subCategory = argument.getInt("EXTRA_SUB_CATEGORY_REF");
        delta = argument.getInt("EXTRA_DELTA", 0);

        // shown comes back only when the fragment is recreated with saved state; a fresh instance
        // starts false.
        if (saved != null)
            shown = saved.getBoolean("EXTRA_SHOWN", false);
        else shown = false;
    }

    @Override
    public final void readArguments(Bundle args) {
        accountRef = args.getInt("EXTRA_ACCOUNT_REF");
        category = args.getInt("EXTRA_CATEGORY_REF");
        subCategory = args.getInt("EXTRA_SUB_CATEGORY_REF");
        delta = args.getInt("EXTRA_DELTA");
    }

    @Override
    public final void onViewCreated(View v, Bundle args) {
        super.onViewCreated(v, args);
        // onRefresh and onDataLoaded dereference these views, so both must run after
        // onViewCreated.
        successImage = (android.widget.ImageView) v.findViewById(R.id.succes_image);
        successHeader = (android.widget.TextView) v.findViewById(R.id.succes_header);
    }

    @Override
    public final CursorAdapter createAdapter() {
        return new TransactionAdapter2(getHostContext(), null);
    }

    @Override
    public final void onItemSelected(int messageId, boolean result) {
        listener.onStateChanged(messageId, result, accountRef, category, subCategory, delta);
    }

    @Override
    public final Uri getContentUri() {
        // Changing any of the four fields changes the URI, which is why setArguments restarts the
        // loader.
        return UriFactory.Entries.build(accountRef, category, subCategory, delta);
    }

    @Override
    public final int getTitleResId() {
        return 2131887387;
    }

    public final int getMenuRes() {
        return -1;
    }

    @Override
    public final int getNoMoreItemsMessage() {
        return 2131887857;
    }

    @Override
    public final int getLayoutResId() {
        return 2131558491;
    }

    @Override
    public final void onRefresh() {
        super.onRefresh();

        // INVISIBLE keeps the space these views take while reloading, whereas onDataLoaded uses
        // GONE when rows exist.
        successImage.setVisibility(View.INVISIBLE);
        successHeader.setVisibility(View.INVISIBLE);
    }

    @Override
    public final void onDataLoaded(Cursor data) {
        super.onDataLoaded(data);

        // Worked case for category 0: a first load with rows sets shown; a later load with no rows
        // then shows the success views. If the first load is already empty, shown is false and the
        // code falls through to the extras message.
        if (data.getCount() > 0) {

            successImage.setVisibility(View.GONE);
            successHeader.setVisibility(View.GONE);

            if (this.category == 0) {
                shown = true;
                return;
            }
            // For any other category, rows hide the views but leave shown unchanged.
            return;
        } else if (category == 0 && data.getCount() == 0 && shown) {

            setProgressText(message = getString(2131886435));

            successImage.setVisibility(View.VISIBLE);
            successHeader.setVisibility(View.VISIBLE);

            Context context = getHostContext();
            // The same string resource is shown as a toast and announced for accessibility, so
            // screen-reader users get the message too.
            Toast.makeText(context, 2131888130, Toast.LENGTH_SHORT).show();
            getView().announceForAccessibility(context.getString(2131888130));

            return;
        }

        // The message is formatted with a single argument read from the cursor's extras under a
        // decoded key.
        Bundle extras = data.getExtras();
        Object[] out = new Object[1];
        decode(31, 219, (char) 16290, out);
        setProgressText(message = getString(2131886434,
                new Object[]{extras.getString(((String) out[0]).intern())})
        );
    }

    @Override
    public final void onDetach() {
        // Cleared before super.onDetach, so onItemSelected may only be delivered while the fragment is
        // attached.
        listener = null;
        super.onDetach();
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        // Written before super so the flag is in the bundle onCreate reads back.
        outState.putBoolean("EXTRA_SHOWN", shown);

        super.onSaveInstanceState(outState);
    }

    public final void setArguments(int accountRef, int statement, int subCategory, int delta) {
        // Fields are replaced before startLoader so the loader builds its URI from the new values;
        // the fragment's argument Bundle is left untouched.
        resetLoadingState();
        shown = false;

        this.accountRef = accountRef;
        this.category = statement;
        this.subCategory = subCategory;
        this.delta = delta;

        startLoader();

        putArguments(getToolbarCallbacks(), accountRef, statement, subCategory, delta);
    }

    /**
     * Static, so it uses only its parameters; each Bundle key is decoded from its own slice and
     * key char before requestSync gets the bundle.
     */
    private static void putArguments(ToolbarCallbacks handler, int accountRef, int statement, int subCategory, int delta) {
        Bundle args = new Bundle();
        Object[] accountKey = new Object[1];
        decode(32, 0, (char) 30917, accountKey);
        args.putInt(((String) accountKey[0]).intern(), accountRef);
        Object[] categoryKey = new Object[1];
        decode(33, 32, (char) 0, categoryKey);
        args.putInt(((String) categoryKey[0]).intern(), statement);
        Object[] subCategoryKey = new Object[1];
        decode(36, 65, (char) 0, subCategoryKey);
        args.putInt(((String) subCategoryKey[0]).intern(), subCategory);
        Object[] deltaKey = new Object[1];
        decode(27, 101, (char) 23771, deltaKey);
        args.putInt(((String) deltaKey[0]).intern(), delta);
        handler.requestSync(args);
    }

    /**
     * Implemented by the host context; receives the selection result with the fragment's current
     * four values.
     */
    public interface Callback {
        void onStateChanged(int message, boolean result, int accountRef, int category, int subCategory, int delta);
    }
}
