/*
 * Shows a load-more list of rows read from the content URI of ProviderContract2.getLink, bound
 * through a PaymentListAdapter2, and reports row clicks to the hosting context through
 * SelectionListener. onAttach must run before any click, because it is what stores the listener. A
 * scroll request that the list cannot satisfy yet is kept in pendingScrollPosition. onDataLoaded
 * retries it once a loaded cursor has enough rows. Most methods also rewrite the static counters
 * flowState and flowCounter modulo 128, and all instances share them.
 */
package app.model;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.WrapperListAdapter;

import androidx.cursoradapter.widget.CursorAdapter;

import java.util.Collections;
import java.util.List;

public final class DropdownPopup extends LoadMoreListFragment {
    private static int flowState;
    private static long stringKey = -8685764770114496823L;
    private static int flowCounter = 1;
    /**
     * Set only in onAttach from the host context, so it stays null until the fragment is attached.
     */
    private SelectionListener listener;
    /**
     * A null value means no scroll is waiting. Otherwise it holds a row index that
     * scrollToPosition could not reach yet, and onDataLoaded consumes it.
     */
    private Integer pendingScrollPosition;

    public interface SelectionListener {
        void onItemSelected(int position, boolean isItem);
    }

    @Override // app.model.LoadMoreListFragment
    public final void onItemClick(CursorWrapper click, View view) {
        int i = flowState + 15;
        flowCounter = i % 128;
        if (i % 2 != 0) {
            // The row index comes from the clicked cursor's current position, and the second
            // argument is the result of isHasMoreData() for the whole list, not anything about
            // this row.
            this.listener.onItemSelected(click.cursor.getPosition(), isHasMoreData());
        } else {
            this.listener.onItemSelected(click.cursor.getPosition(), isHasMoreData());
            Object[] objArr = null;
            int length = objArr.length;
        }
        int i2 = flowCounter + 11;
        flowState = i2 % 128;
        if (i2 % 2 != 0) {
            Object[] objArr = null;
            int length = objArr.length;
        }
    }

    public static Comparable getDropdownPopup() {
        // Builds the fragment with no arguments bundle, so readArguments receives nothing set
        // here.
        DropdownPopup dropdownPopup = new DropdownPopup();
        int i = flowCounter + 39;
        flowState = i % 128;
        if (i % 2 != 0) {
            int i2 = 69 / 0;
        }
        return dropdownPopup;
    }

    @Override // app.model.LoadMoreListFragment
    public final int getTitleResId() {
        int i = flowCounter + 57;
        flowState = i % 128;
        if (i % 2 != 0) {
            Object[] objArr = null;
            int length = objArr.length;
        }
        // Returns -1 rather than a resource identifier.
        return -1;
    }

    @Override // app.model.LoadMoreListFragment
    public final List<String> getHandledActions() {
        Object decoded;
        int i = flowCounter + 83;
        flowState = i % 128;
        if (i % 2 == 0) {
            int i2 = Gravity.getAbsoluteGravity(0, 0) + 63179;
            char[] cArr = {};
            Object[] objArr = new Object[1];
            decodeString(i2, cArr, objArr);
            decoded = objArr[0];
        } else {
            int i2 = Gravity.getAbsoluteGravity(0, 1) + 63179;
            char[] cArr2 = {};
            Object[] objArr = new Object[1];
            decodeString(i2, cArr2, objArr);
            decoded = objArr[0];
        }
        // Wraps the decoded text in a one-element immutable list, interned so equal action strings
        // share one instance.
        List<String> list = Collections.singletonList(((String) decoded).intern());
        int i3 = flowCounter + 29;
        flowState = i3 % 128;
        return list;
    }

    @Override // app.model.LoadMoreListFragment
    public final List<String> getReloadActions() {
        Object decoded;
        int i = flowCounter + 65;
        flowState = i % 128;
        if (i % 2 == 0) {
            // The seed combines a fixed constant with the integer returned by the platform call.
            int i2 = 54798 - MotionEvent.axisFromString("");
            char[] cArr = {};
            Object[] objArr = new Object[1];
            decodeString(i2, cArr, objArr);
            decoded = objArr[0];
        } else {
            int i2 = 54798 >>> MotionEvent.axisFromString("");
            char[] cArr2 = {};
            Object[] objArr = new Object[1];
            decodeString(i2, cArr2, objArr);
            decoded = objArr[0];
        }
        // Also a single-action immutable list built the same way as in getHandledActions.
        List<String> list = Collections.singletonList(((String) decoded).intern());
        int i3 = flowState + 57;
        flowCounter = i3 % 128;
        if (i3 % 2 == 0) {
            int i4 = 27 / 0;
        }
        return list;
    }

    @Override // app.model.LoadMoreListFragment
    public final void onDataLoaded(Cursor cursor) {
        Integer pendingScrollPosition = this.pendingScrollPosition;
        // Only a waiting scroll makes this method do anything beyond updating the counters.
        if (pendingScrollPosition != null) {
            int i = flowCounter + 45;
            flowState = i % 128;
            if (i % 2 != 0) {
                int count = cursor.getCount();
                int intValue = this.pendingScrollPosition.intValue();
                Object[] objArr = null;
                int length = objArr.length;
                if (count <= intValue) {
                    int i2 = flowState + 95;
                    flowCounter = i2 % 128;
                    return;
                }
            } else if (cursor.getCount() <= this.pendingScrollPosition.intValue()) {
                int i2 = flowState + 95;
                flowCounter = i2 % 128;
                return;
            }
            int i2 = flowCounter + 83;
            flowState = i2 % 128;
            if (i2 % 2 != 0) {
                this.listView.smoothScrollToPosition(this.pendingScrollPosition.intValue());
                this.pendingScrollPosition = null;
                Object[] objArr = null;
                int length = objArr.length;
            } else {
                this.listView.smoothScrollToPosition(this.pendingScrollPosition.intValue());
                // Clearing after the scroll makes each pending request run only once.
                this.pendingScrollPosition = null;
            }
        }
        int i3 = flowState + 95;
        flowCounter = i3 % 128;
    }

    @Override // app.model.LoadMoreListFragment
    public final Uri getContentUri() {
        int i = flowState + 99;
        flowCounter = i % 128;
        Uri uri;
        if (i % 2 == 0) {
            uri = ProviderContract2.getLink.getContentUri();
            Object[] objArr = null;
            int length = objArr.length;
        } else {
            uri = ProviderContract2.getLink.getContentUri();
        }
        int i2 = flowCounter + 61;
        flowState = i2 % 128;
        return uri;
    }

    @Override // app.model.LoadMoreListFragment
    public final CursorAdapter createAdapter() {
        // A new adapter is built on every call, using the host context from getHostContext().
        PaymentListAdapter2 holder = new PaymentListAdapter2(getHostContext());
        int i = flowState + 51;
        flowCounter = i % 128;
        if (i % 2 != 0) {
            return holder;
        }
        int i2 = 55 / 0;
        return holder;
    }

    @Override // app.model.LoadMoreListFragment
    public final int getNoMoreItemsMessage() {
        int i = flowState + 9;
        flowCounter = i % 128;
        if (i % 2 == 0) {
            int i2 = 60 / 0;
        }
        int i3 = flowState + 73;
        flowCounter = i3 % 128;
        // Message and text resources are returned as raw resource identifiers.
        return 2131887386;
    }

    @Override // app.model.LoadMoreListFragment
    public final void loadData(ToolbarCallbacks persistedState, boolean resetPlusTop) {
        int i = flowCounter + 7;
        flowState = i % 128;
        // Loading is passed on entirely to invalidate() on the supplied object, and resetPlusTop
        // plays no part.
        persistedState.invalidate();
        int i2 = flowCounter + 61;
        flowState = i2 % 128;
    }

    @Override // app.model.LoadMoreListFragment
    public final int getScreenNameRes() {
        int i = flowState + 53;
        flowCounter = i % 128;
        if (i % 2 == 0) {
            Object[] objArr = null;
            int length = objArr.length;
        }
        int i2 = flowCounter + 49;
        flowState = i2 % 128;
        if (i2 % 2 != 0) {
            Object[] objArr = null;
            int length = objArr.length;
        }
        return 2131888061;
    }

    @Override // app.model.LoadMoreListFragment
    public final int getEmptyTextRes() {
        int i = flowCounter + 53;
        flowState = i % 128;
        int i2 = flowState + 19;
        flowCounter = i2 % 128;
        return 2131886630;
    }

    @Override // app.model.LoadMoreListFragment
    public final void readArguments(Bundle bundle) {
        int i = flowCounter + 59;
        flowState = i % 128;
        if (i % 2 != 0) {
            Object[] objArr = null;
            int length = objArr.length;
        }
    }

    // XOR-decodes the given characters with the seed and the class key.
    private static void decodeString(int seed, char[] encoded, Object[] out) {
        String result;
        // DecodeState's seed and index are static and shared, so the lock keeps concurrent calls
        // from overwriting each other's loop state.
        synchronized (DecodeState.lock) {
            DecodeState.seed = seed;
            char[] decoded = new char[encoded.length];
            DecodeState.index = 0;
            while (DecodeState.index < encoded.length) {
                // Each output character mixes the input character with its index times the seed
                // and with stringKey, and the cast keeps only the low 16 bits. The output is
                // therefore the same length as the input.
                decoded[DecodeState.index] = (char) (int) (encoded[DecodeState.index]
                        ^ DecodeState.index * DecodeState.seed ^ stringKey);
                DecodeState.index++;
            }
            result = new String(decoded);
        }
        // The result goes back through the one-element array, not as a return value.
        out[0] = result;
    }

    @Override // app.model.LoadMoreListFragment
    public final void onAttach(Context context) {
        int i = flowCounter + 29;
        flowState = i % 128;
        // The superclass attaches first, and then the host is cast. A host that does not implement
        // SelectionListener makes this cast throw ClassCastException.
        super.onAttach(context);
        this.listener = (SelectionListener) context;
        int i2 = flowState + 61;
        flowCounter = i2 % 128;
    }

    public final boolean scrollToPosition(int position) {
        ListView listView = this.listView;
        // Before the view exists, the request is only stored and false is returned, so
        // onDataLoaded can perform it later.
        if (listView != null) {
            int i = flowCounter + 19;
            flowState = i % 128;
            ListAdapter adapter = this.listView.getAdapter();
            if (adapter instanceof WrapperListAdapter) {
                int i2 = flowState + 83;
                flowCounter = i2 % 128;
                int i3 = i2 % 2 == 0 ? 81 : 12;
                // A wrapping adapter, such as one adding header or footer rows, is unwrapped one
                // level. The count is then checked against the data rows alone.
                adapter = ((WrapperListAdapter) adapter).getWrappedAdapter();
                if (i3 != 12) {
                    int i4 = 27 / 0;
                }
            }
            // Scrolls right away only when the index is below the adapter's count. For example,
            // position 5 with 10 rows scrolls and returns true. With 3 rows it is stored as
            // pending and false is returned.
            if (adapter.getCount() > position) {
                this.listView.smoothScrollToPosition(position);
                return true;
            }
            this.pendingScrollPosition = position;
            return false;
        }
        this.pendingScrollPosition = position;
        return false;
    }
}
