/*
 * Lists accounts, read through a cursor loader from the accounts content URI, and reloads them
 * when a local broadcast arrives. onCreate decodes two action names, registers a RefreshReceiver
 * for both, and starts loader 0. onViewCreated builds the progress bar, loading text and
 * RecyclerView that showData later fills. A broadcast whose action equals the receiver's own
 * decoded name restarts loader 0, and any other action goes to the fragment's handleIntent. Host,
 * taken from the context in onAttach, receives account-click messages and is told when loading
 * starts; the static flowCounter and flowState are recomputed from each other modulo 128 in most
 * methods.
 */
package app.model;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

public final class TransactionListFragment4 extends BaseFragment implements LoaderManager.LoaderCallbacks<Cursor>, Psd2AccountAdapter.OnAccountClickListener {
    private ListRecyclerView recyclerView;
    private ProgressBar progressBar;
    private TextView loadingText;
    /**
     * Set from the attaching context in onAttach and cleared in onDetach, so the calls on it need
     * the fragment attached.
     */
    private Host host;
    /**
     * Created in onViewCreated with no cursor; showData and onLoaderReset swap the cursor it
     * displays.
     */
    private Psd2AccountAdapter adapter;
    // Round keys used to decode the registered intent actions.
    private static int[] cipherKeys = {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
    // Counters that drive the opaque branches.
    private static int flowCounter;
    /**
     * flowCounter starts at 0 and flowState at 1; each update adds a constant to one of them and
     * keeps the sum modulo 128 in the other.
     */
    private static int flowState = 1;
    /**
     * Created and registered in onCreate and unregistered in onDestroy; this one instance must
     * stay in the field between those two calls.
     */
    private RefreshReceiver receiver;

    /**
     * Returns a new instance; the arithmetic beside it only updates flowState, e.g. flowCounter 0
     * gives (0 + 97) % 128 = 97.
     */
    public static BaseFragment onCreateHelper() {
        TransactionListFragment4 transactionListFragment4 = new TransactionListFragment4();
        int i = flowCounter + 97;
        flowState = i % 128;
        int i1 = i % 2;
        return transactionListFragment4;
    }

    /**
     * Static bridge that RefreshReceiver uses to pass an intent on to the fragment's handleIntent.
     */
    static void handleIntent(TransactionListFragment4 transactionListFragment4, Intent intent) {
        int i = flowCounter + 45;
        flowState = i % 128;
        int i1 = i % 2;
        transactionListFragment4.handleIntent(intent);
        int i2 = flowCounter + 43;
        flowState = i2 % 128;
        if (i2 % 2 == 0) {
            java.lang.Object obj = null;
            obj.hashCode();
        }
    }

    /**
     * Inner receiver bound to the enclosing fragment; onReceive picks between reloading the loader
     * and forwarding the intent.
     */
    final class RefreshReceiver extends BroadcastReceiver {
        /**
         * Captured from the enclosing instance in the constructor, so onReceive can reach the
         * fragment's loader and handleIntent.
         */
        private TransactionListFragment4 fragment;
        private static int receiverState = 1;
        private static int receiverCounter;
        // Encoded action name data.
        private static char[] encodedChars = {')', 'Y', 'W', 'Q', 'K', ';', 'H', 'P', 'B', 'C', 'I', 'R', 'Q', 'Q', 'S', 'Y', 'Y', 'T', 'L', 'C', 'D', 'E', 'D', 'D', 'D', 'B', 'B', 'K', 'N', 'L', 'N', 'V', 'Y', 'L', 'K', 'T', 'O', 'F', 'D'};

        private RefreshReceiver() {
            super();
            this.fragment = TransactionListFragment4.this;
        }

        /**
         * Delegates to the private constructor; the byte argument is never read.
         */
        RefreshReceiver(byte b) {
            this();
        }

        @Override
        public final void onReceive(Context context, Intent intent) {
            java.lang.String action = intent.getAction();
            int match;
            // The hash acts as a cheap filter: only an action with this exact hashCode is decoded
            // and compared with equals, because distinct strings can share a hash.
            if (action.hashCode() == 338579070) {
                // params are start 0, length 39, offset 0 and rotation 25 for read, and bits has
                // one entry for each of the 39 chars taken from encodedChars.
                int[] params = {0, 39, 0, 25};
                byte[] bits = {1, 0, 1, 1, 1, 0, 1, 0, 0, 0, 0, 0, 1, 0, 1, 0, 0, 0, 0, 0, 0, 0, 1, 1, 1, 1, 0, 1, 1, 0, 1, 1, 0, 0, 1, 0, 1, 0, 0};
                java.lang.Object[] result = new java.lang.Object[1];
                read(false, params, bits, result);
                // match becomes 0 only when the action equals the decoded name; a hash collision
                // without equality leaves it at -1.
                if (action.equals(((java.lang.String) result[0]).intern())) {
                    int i = receiverState + 109;
                    receiverCounter = i % 128;
                    int i1 = i % 2;
                    match = 0;
                } else {
                    match = -1;
                }
            } else {
                match = -1;
            }
            // Actions other than the decoded one are handed to the fragment's handleIntent instead
            // of reloading.
            if (match != 0) {
                int i = receiverState + 105;
                receiverCounter = i % 128;
                if (i % 2 != 0) {
                    TransactionListFragment4.handleIntent(this.fragment, intent);
                    int i1 = 50 / 0;
                    return;
                }
                TransactionListFragment4.handleIntent(this.fragment, intent);
                return;
            }
            // Restarting loader 0 with the fragment as its callbacks drops the old loader and
            // queries again, so onLoadFinished runs with fresh data.
            this.fragment.getLoaderManager().restartLoader(0, null, this.fragment);
        }

        /**
         * Rebuilds a string from a slice of encodedChars. params holds start, length, offset and
         * rotation, and each step below runs only when its input asks for it.
         */
        private static void read(boolean reverse, int[] params, byte[] bits, java.lang.Object[] result) {
            // Serialized on the shared lock because CharDecoderState.index is a static loop
            // counter shared by every call.
            synchronized (CharDecoderState.LOCK) {
                int start = params[0];
                int length = params[1];
                int offset = params[2];
                int rotation = params[3];
                char[] source = encodedChars;
                char[] chars = new char[length];
                System.arraycopy(source, start, chars, 0, length);
                // Each output char is twice the input char, plus its bit, minus the previous
                // output char. For example, inputs 5 and 7 with bits 1 and 0 give 11, then 14 - 11
                // = 3.
                if (bits != null) {
                    char[] decoded = new char[length];
                    CharDecoderState.index = 0;
                    char c = 0;
                    while (CharDecoderState.index < length) {
                        if (bits[CharDecoderState.index] == 1) {
                            decoded[CharDecoderState.index] = (char) (((chars[CharDecoderState.index] << 1) + 1) - c);
                        } else {
                            decoded[CharDecoderState.index] = (char) ((chars[CharDecoderState.index] << 1) - c);
                        }
                        c = decoded[CharDecoderState.index];
                        CharDecoderState.index++;
                    }
                    chars = decoded;
                }
                // Rotates left by rotation places, moving the first rotation chars to the end; for
                // length 4 and rotation 1, abcd becomes bcda.
                if (rotation > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    System.arraycopy(copy, 0, chars, length - rotation, rotation);
                    System.arraycopy(copy, rotation, chars, 0, length - rotation);
                }
                // Reverses the chars only when asked; onReceive passes false, so this step is
                // skipped there.
                if (reverse) {
                    char[] reversed = new char[length];
                    CharDecoderState.index = 0;
                    while (CharDecoderState.index < length) {
                        reversed[CharDecoderState.index] = chars[(length - CharDecoderState.index) - 1];
                        CharDecoderState.index++;
                    }
                    chars = reversed;
                }
                // Subtracts params[2], which is the same value as offset, from every char; with
                // offset 0, as in onReceive, nothing changes.
                if (offset > 0) {
                    CharDecoderState.index = 0;
                    while (CharDecoderState.index < length) {
                        chars[CharDecoderState.index] = (char) (chars[CharDecoderState.index] - params[2]);
                        CharDecoderState.index++;
                    }
                }
                // The string goes out through the one-slot result array, which the caller reads as
                // result[0].
                result[0] = new java.lang.String(chars);
            }
        }
    }

    /**
     * The contract the attaching context must meet: showErrorMessage receives account-click
     * messages, and showContent calls onContentLoading.
     */
    public interface Host {
        void showErrorMessage(java.lang.String message);

        void onContentLoading();
    }

    @Override
    public final void onAttach(Context context) {
        int i = flowCounter + 15;
        flowState = i % 128;
        int i1 = i % 2;
        super.onAttach(context);
        // Throws ClassCastException if the context does not implement this fragment's Host.
        this.host = (Host) context;
        int i2 = flowState + 75;
        flowCounter = i2 % 128;
        int i3 = i2 % 2;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.receiver = new RefreshReceiver((byte) 0);
        IntentFilter intentFilter = new IntentFilter();
        // Color.red(0) is 0, so length is 39: the 20 encoded ints decode to 40 chars and the last
        // one is cut off.
        int length = Color.red(0) + 39;
        int[] encoded = {36017228, -248271102, 2051229277, 1163684436, -1155691800, -165975755, -371662226, -1377234429, 1322635197, -771996341, -1714350079, 66140083, -406080357, -515576709, 1129228774, 2037751766, -921658436, 1227104026, -1887875028, -1924615485};
        java.lang.Object[] result = new java.lang.Object[1];
        read(length, encoded, result);
        // Both decoded names are interned and added to one filter, so the receiver hears either
        // action.
        intentFilter.addAction(((java.lang.String) result[0]).intern());
        // getDoubleTapTimeout() >> 16 is 0 for any timeout below 65536 ms, which gives 36 and uses
        // all 36 chars from the 18 ints.
        int length2 = 36 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
        int[] encoded2 = {36017228, -248271102, 2051229277, 1163684436, -1155691800, -165975755, -371662226, -1377234429, 1322635197, -771996341, -1714350079, 66140083, -406080357, -515576709, 254134038, -1000695302, 8532949, 951799873};
        java.lang.Object[] result2 = new java.lang.Object[1];
        read(length2, encoded2, result2);
        intentFilter.addAction(((java.lang.String) result2[0]).intern());
        // Pairs with the unregisterReceiver call in onDestroy.
        LocalBroadcasts.getInstance(getHostContext()).registerReceiver(this.receiver, intentFilter);
        // initLoader reuses loader 0 if it already exists and otherwise calls onCreateLoader;
        // results arrive in onLoadFinished.
        getLoaderManager().initLoader(0, null, this);
        int i = flowCounter + 71;
        flowState = i % 128;
        int i1 = i % 2;
    }

    @Override
    public final void onViewCreated(View root, Bundle savedInstanceState) {
        super.onViewCreated(root, savedInstanceState);
        // The views are looked up only here, so showData, showContent and onLoaderReset assume
        // onViewCreated has already run.
        this.progressBar = (ProgressBar) root.findViewById(nl.snsbank.snsbankieren.R.id.recyclerview_loadingProgress);
        this.loadingText = (TextView) root.findViewById(nl.snsbank.snsbankieren.R.id.recyclerview_loadingProgressText);
        this.recyclerView = (ListRecyclerView) root.findViewById(nl.snsbank.snsbankieren.R.id.recyclerView);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(getHostContext()));
        // The adapter starts with a null cursor and gets this fragment as its listener, which
        // routes clicks to onAccountClick.
        this.adapter = new Psd2AccountAdapter(getHostActivity(), null, this);
        this.recyclerView.setAdapter(this.adapter);
        int i = flowCounter + 43;
        flowState = i % 128;
        int i1 = i % 2;
    }

    @Override
    public final void onStart() {
        int i = flowState + 53;
        flowCounter = i % 128;
        if (i % 2 != 0) {
            super.onStart();
            // The title is set again on every start, after super.onStart.
            setTitle(2131886895);
            int i1 = 64 / 0;
        } else {
            super.onStart();
            setTitle(2131886895);
        }
        int i1 = flowState + 87;
        flowCounter = i1 % 128;
        int i2 = i1 % 2;
    }

    @Override
    public final Loader<Cursor> onCreateLoader(int id, Bundle args) {
        // Null projection, selection and sort arguments mean every column and every row of the
        // accounts URI, in the provider's default order.
        CursorLoader loader = new CursorLoader(getHostActivity(), ProviderContract2.Accounts.getContentUri(), null, null, null, null);
        int i = flowCounter + 65;
        flowState = i % 128;
        int i1 = i % 2;
        return loader;
    }

    @Override
    public final void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        int i = flowState + 23;
        flowCounter = i % 128;
        if (i % 2 != 0) {
            showData(data);
            int i1 = 23 / 0;
        } else {
            showData(data);
        }
        int i1 = flowState + 33;
        flowCounter = i1 % 128;
        int i2 = i1 % 2;
    }

    /**
     * Switches from the loading state to content. An empty cursor shows the loading text with a
     * fixed message, and a non-empty one hides it. In both cases the progress bar is hidden and
     * the list is shown.
     */
    private void showData(Cursor cursor) {
        int i = flowCounter + 99;
        flowState = i % 128;
        int i1 = i % 2;
        // A count of 0 makes hasData false; any positive count makes it true.
        int count = cursor.getCount();
        boolean hasData;
        if (count > 0) {
            int i2 = flowCounter + 81;
            flowState = i2 % 128;
            int i3 = i2 % 2;
            hasData = true;
        } else {
            hasData = false;
        }
        this.loadingText.setVisibility(hasData ? View.GONE : View.VISIBLE);
        if (!hasData) {
            this.loadingText.setText(2131886137);
        }
        this.progressBar.setVisibility(View.GONE);
        this.recyclerView.setVisibility(View.VISIBLE);
        // CursorLoader keeps ownership of the cursor, so it is swapped into the adapter rather
        // than closed here.
        this.adapter.swapCursor(cursor);
        int i4 = flowCounter + 119;
        flowState = i4 % 128;
        if (i4 % 2 == 0) {
            java.lang.Object obj = null;
            obj.hashCode();
        }
    }

    @Override
    public final void onLoaderReset(Loader<Cursor> loader) {
        int i = flowCounter + 113;
        flowState = i % 128;
        int i1 = i % 2;
        // Swapping in null drops the adapter's reference before the loader closes the old cursor.
        this.adapter.swapCursor((Cursor) null);
        int i2 = flowCounter + 15;
        flowState = i2 % 128;
        if (i2 % 2 == 0) {
            int length = ((java.lang.Object[]) null).length;
        }
    }

    @Override
    public final void onDetach() {
        int i = flowState + 15;
        flowCounter = i % 128;
        if (i % 2 == 0) {
            // host is null from here on, and showError needs it set, so showError may only run
            // between onAttach and onDetach.
            this.host = null;
            super.onDetach();
        } else {
            this.host = null;
            super.onDetach();
            java.lang.Object obj = null;
            obj.hashCode();
        }
    }

    @Override
    public final void onResume() {
        int i = flowCounter + 83;
        flowState = i % 128;
        int i1 = i % 2;
        super.onResume();
        int i2 = flowCounter + 37;
        flowState = i2 % 128;
        int i3 = i2 % 2;
    }

    @Override
    public final void onDestroy() {
        // Unregisters the receiver registered in onCreate; without this it would keep receiving
        // broadcasts and reaching the destroyed fragment.
        LocalBroadcasts.getInstance(getHostActivity()).unregisterReceiver(this.receiver);
        super.onDestroy();
    }

    @Override
    public final void onAccountClick(java.lang.String message) {
        int i = flowState + 77;
        flowCounter = i % 128;
        if (i % 2 != 0) {
            this.host.showErrorMessage(message);
            java.lang.Object obj = null;
            obj.hashCode();
        } else {
            this.host.showErrorMessage(message);
        }
    }

    /**
     * Puts the screen back into its loading state, with the progress bar and text visible, then
     * calls host.onContentLoading; the views and host must both be set.
     */
    public final void showContent() {
        int i = flowCounter + 103;
        flowState = i % 128;
        if (i % 2 == 0) {
            this.recyclerView.setVisibility(120);
        } else {
            this.recyclerView.setVisibility(View.GONE);
        }
        this.progressBar.setVisibility(View.VISIBLE);
        this.loadingText.setVisibility(View.VISIBLE);
        this.host.onContentLoading();
        int i1 = flowCounter + 89;
        flowState = i1 % 128;
        if (i1 % 2 != 0) {
            return;
        }
        int length = ((java.lang.Object[]) null).length;
    }

    @Override
    public final int getLayoutId() {
        int i = flowCounter + 47;
        flowState = i % 128;
        if (i % 2 == 0) {
            java.lang.Object obj = null;
            obj.hashCode();
        }
        return 2131558674;
    }

    @Override
    public final int getTitleId() {
        int i = flowCounter + 79;
        flowState = i % 128;
        if (i % 2 == 0) {
            int i1 = 4 / 0;
        }
        return 2131887563;
    }

    // Decodes an encoded string with a 16-round Feistel cipher over the round keys.
    private static void read(int length, int[] encoded, java.lang.Object[] result) {
        java.lang.String decoded;
        // Locked because index, left and right are static StringCipherState fields shared by every
        // caller.
        synchronized (StringCipherState.LOCK) {
            char[] block = new char[4];
            // Two chars per int: 20 ints give 40 chars, of which only the first length go into the
            // result.
            char[] chars = new char[encoded.length << 1];
            // Cloned so that anything mixKeys does to keys never touches the static cipherKeys
            // array.
            int[] keys = cipherKeys.clone();
            StringCipherState.index = 0;
            // Works on pairs of ints and reads index + 1, so encoded.length has to be even.
            while (StringCipherState.index < encoded.length) {
                // Each int is split into its high and low 16-bit chars, which are then joined back
                // into the 32-bit left and right halves.
                block[0] = (char) (encoded[StringCipherState.index] >> 16);
                block[1] = (char) encoded[StringCipherState.index];
                block[2] = (char) (encoded[StringCipherState.index + 1] >> 16);
                block[3] = (char) encoded[StringCipherState.index + 1];
                StringCipherState.left = (block[0] << 16) + block[1];
                StringCipherState.right = (block[2] << 16) + block[3];
                StringCipherState.mixKeys(keys);
                // Each round XORs left with its round key, passes the result through
                // roundFunction, XORs that into right, and then swaps the halves.
                for (int round = 0; round < 16; round++) {
                    StringCipherState.right = StringCipherState.roundFunction(StringCipherState.left ^= keys[round])
                            ^ StringCipherState.right;
                    int swap = StringCipherState.left;
                    StringCipherState.left = StringCipherState.right;
                    StringCipherState.right = swap;
                }
                // This swap undoes the swap from the last round before keys[16] and keys[17] are
                // XORed into right and left.
                int swap = StringCipherState.left;
                StringCipherState.left = StringCipherState.right;
                StringCipherState.right = swap;
                StringCipherState.right = swap ^ keys[16];
                StringCipherState.left ^= keys[17];
                block[0] = (char) (StringCipherState.left >>> 16);
                block[1] = (char) StringCipherState.left;
                block[2] = (char) (StringCipherState.right >>> 16);
                block[3] = (char) StringCipherState.right;
                StringCipherState.mixKeys(keys);
                // A pair's four chars go to positions index*2 through index*2+3; index grows by 2
                // per pair, so the pairs never overlap.
                chars[StringCipherState.index << 1] = block[0];
                chars[(StringCipherState.index << 1) + 1] = block[1];
                chars[(StringCipherState.index << 1) + 2] = block[2];
                chars[(StringCipherState.index << 1) + 3] = block[3];
                StringCipherState.index += 2;
            }
            // Only the first length chars are kept, so length must not exceed twice
            // encoded.length.
            decoded = new java.lang.String(chars, 0, length);
        }
        result[0] = decoded;
    }
}
