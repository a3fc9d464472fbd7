/*
 * Shows the subcategories of one chosen category as a list and reports the row the user taps to
 * the hosting context. newInstance packs the target transaction URI, category id, name, icon and
 * dialog flag into an arguments bundle, and read unpacks them into fields that the view setup,
 * content URI and adapter then use. The host is cast to Callback on attach and cleared on detach,
 * so every host must implement that interface. The two action lists come from a private
 * table-driven decoder whose loop counters are shared static state guarded by one lock.
 */
package app.model;

import android.content.Context;
import android.content.UriMatcher;
import android.net.Uri;
import android.os.Bundle;
import android.os.Process;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Collections;
import java.util.List;

import nl.snsbank.snsbankieren.R;

public final class ChooseSubcategoryFragment extends CursorListFragment {
    // Lookup table, offset and input switches of the string decoder.
    private static boolean decodeFromChars = true;
    private static char[] decodeTable = {'\u011e', '\u0120', '\u0131', '\u0126', '\u012c', '\u012b',
            '\u013c', '\u0130', '\u0122', '\u012f', '\u0133', '\u012d', '\u0121', '\u0124', '\u0123', '\u0129',
            '\u0132'};
    private static boolean decodeFromBytes = true;
    private static int decodeOffset = 221;

    /**
     * Host set in RemoteActionCompatParcelizer and nulled in onDetachContext; navigateUp and
     * onItemClick call through it.
     */
    private Callback listener;

    private boolean showsDialog;
    /**
     * Stays -1 unless the transaction URI matches the account/category/subcategory/transaction
     * pattern in read; the value is handed to CategoryCursorAdapter.
     */
    private int transactionId;
    private int categoryDrawableId;
    private int categoryId;
    private String categoryName;

    /**
     * Creates a new ChooseSubcategoryFragment.
     *
     * @param targetTransactionUri transaction Uri to update
     * @param categoryId      to get subcategories for and to update
     * @param categoryName    to display
     * @param categoryDrawableRef      icon ref to display
     * @param showsDialog     true if and only if this fragment is shown in a dialog
     * @return new fragment instance
     */
    public static BaseFragment newInstance(final Uri targetTransactionUri,
            final int categoryId, final String categoryName, final int categoryDrawableRef,
            final boolean showsDialog) {
        final ChooseSubcategoryFragment instance = new ChooseSubcategoryFragment();

        final Bundle arguments = new Bundle();
        arguments.putParcelable("EXTRA_TRANSACTION_URI", targetTransactionUri);
        arguments.putInt("EXTRA_CATEGORY_ID", categoryId);
        arguments.putInt("EXTRA_CATEGORY_DRAWABLE_ID", categoryDrawableRef);
        arguments.putString("EXTRA_CATEGORY_NAME", categoryName);
        arguments.putBoolean("EXTRA_SHOWS_DIALOG", showsDialog);
        // The values travel in the arguments bundle and read pulls each back out under the same
        // key, so a key renamed here must be renamed there too.
        instance.setCheckable(arguments);

        return instance;
    }

    @Override
    public final void RemoteActionCompatParcelizer(Context context) {
        super.RemoteActionCompatParcelizer(context);
        // The cast throws ClassCastException if the context doesn't implement Callback.
        this.listener = (Callback) context;
    }

    @Override
    public final void read(Bundle savedInstanceState) {
        super.read(savedInstanceState);
        // Set before the early return so that without arguments the id is -1, not the field
        // default of 0; the other fields keep their defaults in that case.
        this.transactionId = -1;
        if (setPopupCallback() == null) {
            return;
        }
        Uri transactionUri = (Uri) setPopupCallback().getParcelable("EXTRA_TRANSACTION_URI");
        // UriMatcher(-1) makes match return -1 for any URI that doesn't fit, so only the one
        // registered pattern, with code 0, sets the id.
        UriMatcher uriMatcher = new UriMatcher(-1);
        uriMatcher.addURI(DataProvider.getAuthority(), "account/#/category/#/subcategory/#/transaction/#", 0);
        if (uriMatcher.match(transactionUri) == 0) {
            this.transactionId = Integer.valueOf(transactionUri.getPathSegments().get(5)).intValue();
        }
        this.categoryId = setPopupCallback().getInt("EXTRA_CATEGORY_ID");
        this.categoryDrawableId = setPopupCallback().getInt("EXTRA_CATEGORY_DRAWABLE_ID");
        this.categoryName = setPopupCallback().getString("EXTRA_CATEGORY_NAME");
        this.showsDialog = setPopupCallback().getBoolean("EXTRA_SHOWS_DIALOG");
    }

    @Override
    public final void IconCompatParcelizer(View view, Bundle savedInstanceState) {
        super.IconCompatParcelizer(view, savedInstanceState);

        final TextView categoryNameTextView =
                (TextView)view.findViewById(R.id.fragment_choose_subcategory_chosen_category_name);
        final ImageView categoryIconImageView = (ImageView)view
                .findViewById(R.id.fragment_choose_subcategory_chosen_category_icon);

        categoryIconImageView.setImageDrawable(BaseDexClassLoader.IconCompatParcelizer(this.setCheckable(), categoryDrawableId));
        categoryNameTextView.setText(categoryName);

        // In a dialog the up button is wired to ActionClickListener2; otherwise it is removed from
        // the layout with GONE.
        if (showsDialog) {
            ((ImageButton)view.findViewById(R.id.up))
                    .setOnClickListener(new ActionClickListener2(this));
        } else {
            view.findViewById(R.id.up).setVisibility(View.GONE);
        }
    }

    public final void navigateUp() {
        listener.navigateBack();
    }

    @Override
    public final int getToolbarTitleResId() {
        // -1 when shown in a dialog, otherwise a fixed toolbar title resource.
        return showsDialog ? -1 : 2131886432;
    }

    @Override
    public final void loadData(ToolbarCallbacks callbacks, boolean saved) {
        // The saved flag is ignored; only the toolbar padding call is made.
        callbacks.setPadding();
    }

    @Override
    public final List<String> getHandledActions() {
        byte[] encoded = {-115, -119, -115, -119, -119, -126, -126, -111, -120, -121, -120, -119, -124, -118, -123,
                -114, -119, -125, -127, -126, -121, -120, -114, -122, -124, -115, -122, -119, -116, -120, -121, -120,
                -119, -126, -124, -117, -118, -119, -120, -121, -122, -123, -124, -125, -126, -127};
        Object[] decoded = new Object[1];
        // The key is computed at run time and added to each byte before the table lookup; the
        // decoded string is interned and returned as the only handled action.
        decode(127 - (Process.myTid() >> 22), null, encoded, null, decoded);
        return Collections.singletonList(((String) decoded[0]).intern());
    }

    @Override
    public final List<String> getReloadActions() {
        byte[] encoded = {-115, -119, -112, -124, -127, -113, -121, -120, -119, -124, -118, -123, -114, -119, -125,
                -127, -126, -121, -120, -114, -122, -124, -115, -122, -119, -116, -120, -121, -120, -119, -126, -124,
                -117, -118, -119, -120, -121, -122, -123, -124, -125, -126, -127};
        Object[] decoded = new Object[1];
        // combineMeasuredStates(0, 0) ORs two zero states and returns 0, so the key here is 127;
        // the decoded string is the only reload action.
        decode(127 - View.combineMeasuredStates(0, 0), null, encoded, null, decoded);
        return Collections.singletonList(((String) decoded[0]).intern());
    }

    @Override
    public final Uri getContentUri() {
        // The list query depends only on categoryId; transactionId reaches the adapter instead.
        return ProviderContract2.Dialog.read(this.categoryId);
    }

    @Override
    public final int getTitleResId() {
        return 2131887618;
    }

    @Override
    public final int getLayoutResId() {
        return 2131558472;
    }

    @Override
    public final int getEmptyTextRes() {
        return 2131886429;
    }

    @Override
    public final androidx.cursoradapter.widget.CursorAdapter createAdapter() {
        // transactionId is -1 here when the URI didn't match in read.
        return new CategoryCursorAdapter(this.setCheckable(),
                categoryId,
                transactionId,
                false);
    }

    @Override
    public final void onItemClick(CursorWrapper cursor, View view) {
        // Both columns must be in the cursor: getColumnIndex gives -1 for a missing column and the
        // read at that index then fails.
        final int subcategoryId = cursor.cursor.getInt(cursor.cursor.getColumnIndex("_id"));
        final String subcategoryName = cursor.cursor.getString(cursor.cursor.getColumnIndex("Name"));
        listener.onCategorySelected(subcategoryId, subcategoryName);
    }

    @Override
    public final void onDetachContext() {
        // Cleared before super so the fragment keeps no reference to the detached host.
        listener = null;
        super.onDetachContext();
    }

    @Override
    public final void readArguments(Bundle bundle) {
        // Nothing to do here.
    }

    // Decodes an obfuscated string from whichever input is enabled and stores it in out[0].
    private static void decode(int key, char[] chars, byte[] bytes, int[] ints, Object[] out) {
        // Both flags are true and never changed, so the byte branch always runs and chars and
        // ints, passed as null by both callers, are never read.
        String result;
        // DecoderState's static length and index serve as the loop counters, so every call must
        // hold DecoderState.lock or concurrent calls would overwrite each other's position.
        synchronized (DecoderState.lock) {
            char[] table = decodeTable;
            int offset = decodeOffset;
            if (decodeFromBytes) {
                char[] decoded = new char[DecoderState.length = bytes.length];
                DecoderState.index = 0;
                while (DecoderState.index < DecoderState.length) {
                    // Output is filled front to back from input read back to front; each byte plus
                    // key must land in 0 to 16, the table's range, or the lookup throws
                    // ArrayIndexOutOfBoundsException, and the table entry minus offset becomes the
                    // output char.
                    decoded[DecoderState.index] = (char) (table[bytes[DecoderState.length
                            - 1 - DecoderState.index] + key] - offset);
                    DecoderState.index++;
                }
                result = new String(decoded);
            } else if (decodeFromChars) {
                char[] decoded = new char[DecoderState.length = chars.length];
                DecoderState.index = 0;
                while (DecoderState.index < DecoderState.length) {
                    // The char and int branches subtract the key instead of adding it.
                    decoded[DecoderState.index] = (char) (table[chars[DecoderState.length
                            - 1 - DecoderState.index] - key] - offset);
                    DecoderState.index++;
                }
                result = new String(decoded);
            } else {
                char[] decoded = new char[DecoderState.length = ints.length];
                DecoderState.index = 0;
                while (DecoderState.index < DecoderState.length) {
                    decoded[DecoderState.index] = (char) (table[ints[DecoderState.length
                            - 1 - DecoderState.index] - key] - offset);
                    DecoderState.index++;
                }
                result = new String(decoded);
            }
        }
        // Stored outside the lock; each caller passes its own fresh one-element array, so nothing
        // else shares it.
        out[0] = result;
    }

    /**
     * Implemented by the hosting context: onItemClick sends the tapped row's _id and Name, and
     * navigateUp forwards to navigateBack.
     */
    public interface Callback {
        void onCategorySelected(int subcategoryId, String subcategoryName);

        void navigateBack();
    }
}
