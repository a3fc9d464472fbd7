/*
 * Shows a list of transaction categories from a content provider and reports the one the user
 * picks to the hosting context, which must implement Callback. read takes the dialog flag and,
 * when present, a category id from a transaction URI in the arguments. createAdapter passes that
 * id to the category adapter. onItemClick reads the id, name and icon from the clicked cursor row
 * and calls onCategoryPicked. The static counters are shared by all instances and updated in most
 * methods.
 */
package app.model;

import android.content.Context;
import android.content.UriMatcher;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ImageButton;
import java.util.Collections;
import java.util.List;
import nl.snsbank.snsbankieren.R;

public final class TransactionDialogFragment extends CursorListFragment {
    /**
     * XOR masks that decode applies to every output character, together with the key stream.
     */
    private static int xorMaskInt;
    private static long xorMaskLong = 4089717270986717043L;
    // Counters driving the obfuscated control flow.
    private static int sequenceA = 1;
    /**
     * Counterpart of sequenceA: each update adds a constant to one counter and stores the result
     * modulo 128 in the other, so both stay in 0..127.
     */
    private static int sequenceB;
    private static char xorMaskChar;
    /**
     * Set in onAttachContext and cleared in onDetachContext. onCloseClick and onItemClick use it
     * directly, so they must only run while the fragment is attached.
     */
    private Callback callback;
    /**
     * Category to preselect; -1 means none. It is filled in by read from the fourth path segment
     * of a matching URI.
     */
    private int categoryId;
    /**
     * True when the fragment runs as a dialog. This turns on the up-button listener and makes the
     * toolbar title id -1.
     */
    private boolean showsDialog;

    /**
     * The attaching context is cast to this interface, so a host that does not implement it causes
     * a ClassCastException on attach.
     */
    public interface Callback {
        void onCategoryPicked(int id, String name, int iconRes);

        void onPickerClosed();
    }


    /**
     * The URI and the dialog flag are stored in a new bundle, which is then handed to
     * setCheckable; read later looks up the same keys.
     */
    public static TransactionDialogFragment newInstance(Uri uri, boolean showsDialog) {
        TransactionDialogFragment transactionDialogFragment = new TransactionDialogFragment();
        Bundle bundle = new Bundle();
        try {
            bundle.putParcelable("EXTRA_URI", uri);
            bundle.putBoolean("EXTRA_SHOWS_DIALOG", showsDialog);
            transactionDialogFragment.setCheckable(bundle);
        }
        catch (Exception exception) {
            throw exception;
        }
        int n = sequenceA + 39;
        sequenceB = n % 128;
        int n2 = n % 2;
        return transactionDialogFragment;
    }

    @Override
    public final void onAttachContext(Context context) {
        int n = sequenceA + 45;
        sequenceB = n % 128;
        if (n % 2 == 0) {
            super.onAttachContext(context);
            this.callback = (Callback)context;
        } else {
            super.onAttachContext(context);
            Callback callback;
            try {
                callback = (Callback)context;
            }
            catch (Exception exception) {
                throw exception;
            }
            this.callback = callback;
            try {
                ((TransactionDialogFragment) null).superHashCode();
            }
            catch (Throwable throwable) {
                throw throwable;
            }
        }
    }

    @Override
    public final void read(Bundle bundle) {
        int n = sequenceB + 107;
        sequenceA = n % 128;
        int n2 = n % 2;
        super.read(bundle);
        // categoryId is reset to -1 first, so a missing or non-matching URI leaves no category
        // preselected.
        this.categoryId = -1;
        // Both the dialog flag and the URI come from the bundle returned by setPopupCallback.
        this.showsDialog = this.setPopupCallback().getBoolean("EXTRA_SHOWS_DIALOG");
        boolean hasUri = this.setPopupCallback().containsKey("EXTRA_URI");
        int n3 = 0;
        if (hasUri) {
            Uri uri = (Uri)this.setPopupCallback().getParcelable("EXTRA_URI");
            // The matcher is built with -1 as its root code and registers the single pattern with
            // code 0, so a result of 0 means the URI matched.
            UriMatcher uriMatcher = new UriMatcher(-1);
            uriMatcher.addURI(DataProvider.getAuthority(), "account/#/category/#/subcategory/#/transaction/#", 0);
            // 43 marks a match and 71 no match; only a match goes on to parse the category.
            int n4 = uriMatcher.match(uri) == 0 ? 43 : 71;
            if (n4 != 71) {
                int n5 = sequenceB + 57;
                sequenceA = n5 % 128;
                int n6 = n5 % 2;
                try {
                    // Each "#" in the pattern matches digits only, so segment 3 always parses. For
                    // example, account/5/category/12/subcategory/3/transaction/77 gives the
                    // segments account, 5, category, 12 and so on, and categoryId becomes 12.
                    this.categoryId = Integer.valueOf((String)uri.getPathSegments().get(3));
                }
                catch (Exception exception) {
                    throw exception;
                }
            }
        }
        int n7 = sequenceB + 45;
        sequenceA = n7 % 128;
        if (n7 % 2 != 0) {
            n3 = 1;
        }
        if (n3 != 0) return;
        try {
            int length = ((Object[])null).length;
        }
        catch (Throwable throwable) {
            throw throwable;
        }
    }

    @Override
    public final void onViewReady(View view, Bundle bundle) {
        int n = sequenceB + 29;
        sequenceA = n % 128;
        int n2 = n % 2;
        super.onViewReady(view, bundle);
        // Only in dialog mode does the up button get a SubmitClickListener bound to this fragment.
        if (this.showsDialog) {
            ((ImageButton)view.findViewById(R.id.up)).setOnClickListener(new SubmitClickListener(this));
            int n3 = sequenceA + 61;
            sequenceB = n3 % 128;
            int n4 = n3 % 2;
        }
        int n5 = sequenceB + 19;
        sequenceA = n5 % 128;
        if (n5 % 2 != 0) return;
        try {
            int n6 = 29 / 0;
            return;
        }
        catch (Throwable throwable) {
            throw throwable;
        }
    }

    public final void onCloseClick() {
        try {
            int n = sequenceB + 65;
            sequenceA = n % 128;
            int n2 = n % 2;
        }
        catch (Exception exception) {
            throw exception;
        }
        // Tells the host that the picker was closed. A detached fragment has a null callback here
        // and throws NullPointerException.
        this.callback.onPickerClosed();
        int n3 = sequenceB + 43;
        sequenceA = n3 % 128;
        int n4 = n3 % 2;
    }

    @Override
    public final int getToolbarTitleResId() {
        int n;
        // Outside dialog mode a fixed title resource is returned; in dialog mode the result is -1.
        if (!this.showsDialog) {
            n = 2131886432;
        } else {
            int n2 = sequenceB + 101;
            sequenceA = n2 % 128;
            int n3 = n2 % 2;
            n = -1;
            int n4 = sequenceA + 73;
            sequenceB = n4 % 128;
            int n5 = n4 % 2;
        }
        return n;
    }

    @Override
    public final void loadData(ToolbarCallbacks toolbarCallbacks, boolean enabled) {
        int n = sequenceB + 111;
        sequenceA = n % 128;
        int n2 = n % 2 == 0 ? 1 : 0;
        // The enabled flag is ignored; the only toolbar call made here is setPadding.
        toolbarCallbacks.setPadding();
        if (n2 == 0) return;
        try {
            int n3 = 17 / 0;
            return;
        }
        catch (Throwable throwable) {
            throw throwable;
        }
    }

    @Override
    public final List<String> getHandledActions() {
        // Returns a one-element list holding the interned string from decode. The counter's parity
        // selects which set of mask and shift arguments is passed.
        int n = sequenceB + 39;
        sequenceA = n % 128;
        int n2 = n % 2 == 0 ? 87 : 83;
        int n3 = 1;
        char[] state = {};
        char[] input = {};
        Object result;
        if (n2 != 87) {
            char c = (char)(ViewConfiguration.getScrollBarSize() >> 8);
            char[] key = {};
            int n4 = -1 - TextUtils.indexOf("", '0', 0, 0);
            Object[] out = new Object[1];
            decode(state, input, c, key, n4, out);
            result = out[0];
        } else {
            char c = (char)(ViewConfiguration.getScrollBarSize() >> 26);
            char[] key = {};
            int n5 = -1 >> TextUtils.indexOf("", 'd', 1, 1);
            Object[] out = new Object[1];
            decode(state, input, c, key, n5, out);
            result = out[0];
        }
        // Collections.singletonList gives an immutable list of size one.
        List<String> list = Collections.singletonList(((String) result).intern());
        int n6 = sequenceA + 41;
        sequenceB = n6 % 128;
        if (n6 % 2 != 0) {
            n3 = 0;
        }
        if (n3 != 0) return list;
        try {
            int length = ((Object[])null).length;
        }
        catch (Throwable throwable) {
            throw throwable;
        }
        return list;
    }

    @Override
    public final List<String> getReloadActions() {
        // Like getHandledActions, this returns a single decoded, interned string. Here the parity
        // of sequenceB plus 75 chooses between two mask and shift combinations.
        int n = sequenceB + 75;
        sequenceA = n % 128;
        int n2 = n % 2;
        Object result;
        if (n2 == 0) {
            char[] state = {};
            char[] input = {};
            char c = (char)(16321 - View.combineMeasuredStates(1, 1));
            char[] key = {};
            int n3 = -1240032883 >> Drawable.resolveOpacity(0, 1);
            Object[] out = new Object[1];
            decode(state, input, c, key, n3, out);
            result = out[0];
        } else {
            char[] state = {};
            char[] input = {};
            char c = (char)(View.combineMeasuredStates(0, 0) + 20661);
            char[] key = {};
            int n4 = -1240032883 - Drawable.resolveOpacity(0, 0);
            Object[] out = new Object[1];
            decode(state, input, c, key, n4, out);
            result = out[0];
        }
        return Collections.singletonList(((String) result).intern());
    }

    @Override
    public final Uri getContentUri() {
        int n = sequenceB + 91;
        sequenceA = n % 128;
        int n2 = n % 2;
        // The list is loaded from the categories content URI, whatever URI was passed in the
        // arguments.
        Uri uri = ProviderContract2.Categories.contentUri();
        int n3 = sequenceA + 35;
        sequenceB = n3 % 128;
        int n4 = n3 % 2;
        return uri;
    }

    @Override
    public final androidx.cursoradapter.widget.CursorAdapter createAdapter() {
        // The adapter takes categoryId as it stands, so read must have run first; before that the
        // field holds Java's default of 0, not -1.
        CategoryCursorAdapter categoryCursorAdapter = new CategoryCursorAdapter(this.getHostContext(), this.categoryId, -1, true);
        int n = sequenceB + 1;
        sequenceA = n % 128;
        int n2 = n % 2 != 0 ? 17 : 22;
        if (n2 != 17) {
            try {
                int length = ((Object[])null).length;
                return categoryCursorAdapter;
            }
            catch (Throwable throwable) {
                throw throwable;
            }
        }
        return categoryCursorAdapter;
    }

    @Override
    public final void onItemClick(CursorWrapper row, View view) {
        int n = sequenceA + 81;
        sequenceB = n % 128;
        int n2 = n % 2;
        int pickedId = row.cursor.getInt(row.cursor.getColumnIndex(""));
        // The display name comes from the "Name" column, and the icon resource is resolved from
        // the "ShortName" column.
        String name = row.cursor.getString(row.cursor.getColumnIndex("Name"));
        int iconRes = AccountIconResolver.getCategoryIcon(row.cursor.getString(row.cursor.getColumnIndex("ShortName")));
        // Hands the picked row's id, name and icon to the host.
        this.callback.onCategoryPicked(pickedId, name, iconRes);
        int n5 = sequenceA + 11;
        sequenceB = n5 % 128;
        int n6 = n5 % 2;
    }

    @Override
    public final void onDetachContext() {
        int n = sequenceB + 31;
        sequenceA = n % 128;
        int n2 = n % 2;
        try {
            // The callback is dropped before the superclass detaches, so later callback uses fail
            // instead of reaching the old host.
            this.callback = null;
            super.onDetachContext();
        }
        catch (Exception exception) {
            throw exception;
        }
        int n3 = sequenceA + 65;
        sequenceB = n3 % 128;
        int n4 = n3 % 2;
        if (n4 == 0) return;
        try {
            int length = ((Object[])null).length;
            return;
        }
        catch (Throwable throwable) {
            throw throwable;
        }
    }

    // Decodes an obfuscated string and stores it in out[0].
    private static void decode(char[] state, char[] input, char mask, char[] key, int shift, Object[] out) {
        String s;
        // index and value are static fields of DecodeState, so the whole loop holds
        // DecodeState.lock; concurrent callers would otherwise corrupt each other's progress.
        synchronized (DecodeState.lock) {
            // The caller's key and state arrays are cloned, so they are not modified. state needs
            // at least three elements for the write to index 2. For non-empty input, both key and
            // state need four, because indices are taken modulo 4.
            char[] keyCopy = key.clone();
            char[] stateCopy = state.clone();
            // The mask is folded into the first key element, and the shift is added to state
            // element 2, before the loop begins.
            keyCopy[0] = (char) (mask ^ keyCopy[0]);
            stateCopy[2] += (char) shift;
            int length = input.length;
            char[] output = new char[length];
            DecodeState.index = 0;
            // Produces one output char per input char, so an empty input yields an empty string.
            while (DecodeState.index < length) {
                int next = (DecodeState.index + 2) % 4;
                int last = (DecodeState.index + 3) % 4;
                // Each step multiplies a key element by 32718 and adds a state element. The
                // remainder modulo 65535 becomes the new key value, and the quotient is carried
                // into state.
                DecodeState.value = (char) ((keyCopy[DecodeState.index % 4] * 32718 + stateCopy[next]) % 65535);
                stateCopy[last] = (char) ((keyCopy[last] * 32718 + stateCopy[next]) / 65535);
                keyCopy[last] = DecodeState.value;
                int pos = DecodeState.index;
                char c = input[DecodeState.index];
                // Each output char is the new key value XORed with the input char and the three
                // static masks.
                output[pos] = (char) (int) (keyCopy[last] ^ c ^ xorMaskLong ^ xorMaskInt ^ xorMaskChar);
                DecodeState.index++;
            }
            s = new String(output);
        }
        out[0] = s;
    }

    @Override
    public final void onSaveState(Bundle bundle) {
        int n = sequenceA + 111;
        sequenceB = n % 128;
        int n2 = n % 2;
    }

    @Override
    public final int getTitleResId() {
        // Always returns the same title resource, whatever the dialog mode.
        int n = sequenceA + 97;
        sequenceB = n % 128;
        int n2 = n % 2;
        int n3 = sequenceA + 49;
        sequenceB = n3 % 128;
        if (n3 % 2 == 0) {
            return 2131887616;
        }
        try {
            int length = ((Object[])null).length;
            return 2131887616;
        }
        catch (Throwable throwable) {
            throw throwable;
        }
    }

    @Override
    public final int getLayoutResId() {
        // Returns a fixed layout resource for the list screen.
        int n = sequenceA + 37;
        sequenceB = n % 128;
        int n2 = n % 2;
        int n3 = sequenceB + 63;
        sequenceA = n3 % 128;
        int n4 = n3 % 2;
        return 2131558471;
    }

    @Override
    public final int getEmptyTextRes() {
        // Returns a fixed resource for the text shown when the category list is empty.
        int n = sequenceB + 101;
        sequenceA = n % 128;
        if (n % 2 == 0) {
            try {
                int length = ((Object[])null).length;
            }
            catch (Throwable throwable) {
                throw throwable;
            }
        }
        return 2131886429;
    }

    @Override
    public final void readArguments(Bundle bundle) {
    }

    /**
     * Returns the hash code from the superclass implementation, bypassing any override below it.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
