/*
 * Lists accounts from a content provider through the CursorListFragment machinery and reports back
 * to its host. The superclass calls the overrides here for the content URI, adapter, resource ids
 * and action names. The host context is cast to Listener on attach and cleared in Keep, so
 * onItemClick and onLoadFinished assume they run between those two calls. A tapped row is read by
 * column name and handed to onAccountBound, while a load that returns no rows triggers
 * onAccountsChanged. Most methods also advance the two static counters, which every instance
 * shares.
 */
package app.model;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;
import java.util.Collections;
import java.util.List;

public final class AccountCursorHandler extends CursorListFragment {
    // Branch counters: their parity picks between equivalent paths and deliberately failing ones.
    private static int counterA = 0;
    private static int counterB = 1;
    /**
     * Host context cast at attach time; it is null before RemoteActionCompatParcelizer runs and
     * after Keep, and the callbacks below use it without a null check.
     */
    private Listener listener;

    /**
     * Implemented by the hosting context: it receives the four column values of a tapped row, or a
     * signal that a finished load came back empty.
     */
    public interface Listener {
        void onAccountBound(int accountRef, String alias, String accountNumber, String balanceLabel);
        void onAccountsChanged();
    }

    @Override
    public final int getTitleResId() {
        int var = counterB + 117;
        counterA = var % 128;
        if (var % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return 2131886579;
    }

    @Override
    public final Uri getContentUri() {
        int var = counterB + 3;
        counterA = var % 128;
        if (var % 2 == 0) {
            return ProviderContract2.StateListAnimator.write();
        }
        Uri uri = ProviderContract2.StateListAnimator.write();
        int trap = 11 / 0;
        return uri;
    }

    /**
     * Lets the superclass take the cursor first, then returns early whenever it holds rows, so
     * only an empty result reaches listener.onAccountsChanged.
     */
    @Override
    public final void onLoadFinished(androidx.loader.content.Loader<Cursor> type, Cursor cursor) {
        int var = counterB + 17;
        counterA = var % 128;
        if (var % 2 != 0) {
            super.onLoadFinished(type, cursor);
            int count = cursor.getCount();
            ((AccountCursorHandler) null).superHashCode();
            if (count != 0) {
                return;
            }
        } else {
            super.onLoadFinished(type, cursor);
            if (cursor.getCount() != 0) {
                return;
            }
        }
        int sum = counterB + 53;
        counterA = sum % 128;
        if (sum % 2 == 0) {
            listener.onAccountsChanged();
            return;
        }
        listener.onAccountsChanged();
        int length = ((Object[]) null).length;
    }

    /**
     * Loading is delegated to the toolbar callbacks by calling their IconCompatParcelizer method.
     */
    @Override
    public final void loadData(ToolbarCallbacks listItemInteractionListener, boolean z) {
        int var = counterA + 17;
        counterB = var % 128;
        int rem60 = var % 2;
        if ((rem60 == 0 ? 72 : 91) != 72) {
            listItemInteractionListener.IconCompatParcelizer();
        } else {
            listItemInteractionListener.IconCompatParcelizer();
            int trap = 23 / 0;
        }
    }

    /**
     * Reads the clicked row from the wrapper's own cursor, which must already sit on that row and
     * expose the accountRef, alias, accountNumber and balanceLabel columns.
     */
    @Override
    public final void onItemClick(CursorWrapper cursorRow, View view) {
        int var = counterA + 73;
        counterB = var % 128;
        int rem20 = var % 2;
        // Columns are looked up by name on each call, so their order in the projection does not
        // matter; getColumnIndex returns -1 for a name the cursor lacks.
        int accountRef = cursorRow.cursor.getInt(cursorRow.cursor.getColumnIndex("accountRef"));
        String alias = cursorRow.cursor.getString(cursorRow.cursor.getColumnIndex("alias"));
        String accountNumber = cursorRow.cursor.getString(cursorRow.cursor.getColumnIndex("accountNumber"));
        String balanceLabel = cursorRow.cursor.getString(cursorRow.cursor.getColumnIndex("balanceLabel"));
        // Passes the row's values to the host in the order the interface declares: reference,
        // alias, number, then balance label.
        listener.onAccountBound(accountRef, alias, accountNumber, balanceLabel);
        int sum65 = counterA + 63;
        counterB = sum65 % 128;
        int rem8 = sum65 % 2;
        if ((rem8 != 0 ? 35 : 1) != 35) {
            int trap = 3 / 0;
        }
    }

    @Override
    public final void readArguments(Bundle bundle) {
        int var = counterB + 113;
        counterA = var % 128;
        if ((var % 2 != 0 ? 30 : 97) != 97) {
            int length = ((Object[]) null).length;
        }
    }

    /**
     * The single handled action is a string that read decodes into out[0], using arguments
     * computed from platform calls; it is interned before being wrapped, so equal results share
     * one instance.
     */
    @Override
    public final List<String> getHandledActions() {
        int var = counterB + 55;
        counterA = var % 128;
        Object[] out = new Object[1];
        if (var % 2 == 0) {
            read((ViewConfiguration.getFadingEdgeLength() >> 16) + 34, View.combineMeasuredStates(0, 0) + 31,
                    (char) TextUtils.getCapsMode("", 0, 0), out);
        } else {
            read((ViewConfiguration.getFadingEdgeLength() << 113) * 117, 10 >> View.combineMeasuredStates(0, 1),
                    (char) TextUtils.getCapsMode("", 0, 1), out);
        }
        String decoded = (String) out[0];
        return Collections.singletonList(decoded.intern());
    }

    @Override
    public final int setDropDownWidth() {
        int var = counterB + 15;
        counterA = var % 128;
        int sum = counterA + 35;
        counterB = sum % 128;
        return 2131887916;
    }

    @Override
    public final List<String> getReloadActions() {
        int var = counterB + 39;
        counterA = var % 128;
        Object[] out = new Object[1];
        if (var % 2 == 0) {
            float value = TypedValue.complexToFloat(0);
            read(31 - TextUtils.getTrimmedLength(""), ViewConfiguration.getFadingEdgeLength() >> 16,
                    (char) (33644 - (value > 0.0F ? 1 : value == 0.0F ? 0 : -1)), out);
        } else {
            float value = TypedValue.complexToFloat(0);
            read(60 - TextUtils.getTrimmedLength(""), ViewConfiguration.getFadingEdgeLength() * 99,
                    (char) (33644 << (value > 0.0F ? 1 : value == 0.0F ? 0 : -1)), out);
        }
        String decoded = (String) out[0];
        return Collections.singletonList(decoded.intern());
    }

    /**
     * Superclass teardown runs before listener is cleared; after this the fragment must not reach
     * its host until the next attach.
     */
    @Override
    public final void Keep() {
        int var = counterB + 71;
        counterA = var % 128;
        if ((var % 2 == 0 ? 37 : 1) != 1) {
            super.Keep();
            listener = null;
            int sum95 = counterB + 61;
            counterA = sum95 % 128;
            int rem4 = sum95 % 2;
            if ((rem4 == 0 ? 71 : 46) != 71) {
                ((AccountCursorHandler) null).superHashCode();
            }
        } else {
            super.Keep();
            listener = null;
            int trap = 99 / 0;
        }
    }

    /**
     * Source characters and multiplier that read combines with each call's key and seed.
     */
    private static char[] KEY_CHARS = {};
    private static long KEY_MULT = -9148103451017237361L;

    /**
     * Static factory that builds a fresh handler and returns it through the Comparable return
     * type.
     */
    public static Comparable setAdapter() {
        AccountCursorHandler handler = new AccountCursorHandler();
        int var = counterB + 37;
        counterA = var % 128;
        if ((var % 2 != 0 ? 39 : 12) != 12) {
            int trap = 30 / 0;
        }
        return handler;
    }

    /**
     * Calls super first and then casts the context, so a host that does not implement Listener
     * throws ClassCastException here.
     */
    @Override
    public final void RemoteActionCompatParcelizer(Context context) {
        int var = counterA + 27;
        counterB = var % 128;
        super.RemoteActionCompatParcelizer(context);
        listener = (Listener) context;
        int sum = counterB + 73;
        counterA = sum % 128;
    }

    /**
     * The adapter receives the superclass's setCheckable() value at construction time.
     */
    @Override
    public final androidx.cursoradapter.widget.CursorAdapter createAdapter() {
        AccountCursorAdapter adapter = new AccountCursorAdapter(setCheckable());
        int var = counterB + 17;
        counterA = var % 128;
        return adapter;
    }

    @Override
    public final int setLastBaselineToBottomHeight() {
        int var = counterA + 97;
        counterB = var % 128;
        int sum = counterB + 15;
        counterA = sum % 128;
        if (sum % 2 != 0) {
            int trap = 45 / 0;
        }
        return 2131558500;
    }

    @Override
    public final int getEmptyTextRes() {
        int var = counterB + 35;
        counterA = var % 128;
        if (var % 2 != 0) {
            int trap = 27 / 0;
        }
        int sum = counterA + 57;
        counterB = sum % 128;
        return 2131886137;
    }

    // Decodes count chars of KEY_CHARS, starting at seed, into out[0].
    private static void read(int count, int seed, char key, Object[] out) {
        // The loop index is the shared static WebHistoryItem.count, so holding WebHistoryItem.LOCK
        // keeps two callers from advancing it at the same time.
        synchronized (WebHistoryItem.LOCK) {
            char[] result = new char[count];
            WebHistoryItem.count = 0;
            while (WebHistoryItem.count < count) {
                // KEY_MULT is a long, so the product and both XORs are computed as long, and the
                // char cast keeps only the low 16 bits of each result.
                result[WebHistoryItem.count] = (char) ((int) KEY_CHARS[WebHistoryItem.count + seed] ^ (int) key ^ WebHistoryItem.count * KEY_MULT);
                WebHistoryItem.count++;
            }
            out[0] = new String(result);
        }
    }

    /**
     * Calls the superclass hashCode and bypasses any override in this class.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
