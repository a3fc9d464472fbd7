/*
 * Shows a list of rows from the entries content URI and forwards user actions to the host activity
 * through Listener. Its overrides of CursorListFragment hooks supply the URI, the adapter, the
 * action lists and the text resources. A serviceCallFailed flag is set by handleIntent and kept
 * across recreation in the saved-state bundle. Once set, the flag hides the add menu item. The
 * host context must implement Listener before attach, and decode produces the action strings under
 * a shared lock.
 */
package app.model;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.WrapperListAdapter;

import androidx.cursoradapter.widget.CursorAdapter;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import nl.snsbank.snsbankieren.R;

// The counters, null dereferences and divisions by zero below are deliberate control-flow noise.
public final class MenuActivity extends CursorListFragment {

    /**
     * Static and shared by all instances. Most methods add a constant to one counter and store the
     * result modulo 128 in the other, so both stay in 0..127 and their parity picks a branch.
     */
    private static int branchCounter = 1;
    private static int branchSeed = 0;
    /**
     * Mixed into every character that decode produces.
     */
    private static long cipherKey = 8056906992504210390L;

    /**
     * Becomes true once handleIntent runs, and stays true for this instance and any instance
     * restored from its saved state.
     */
    private boolean serviceCallFailed;
    /**
     * Assigned in onAttach from the host context and used for the add action and item clicks.
     */
    private Listener listener;

    public static MenuActivity newInstance() {
        MenuActivity menuActivity = new MenuActivity();
        int i = branchSeed + 103;
        branchCounter = i % 128;
        int i2 = i % 2;
        return menuActivity;
    }

    @Override
    public final void onAttach(Context context) {
        int i = branchSeed + 125;
        branchCounter = i % 128;
        if (i % 2 != 0) {
            super.onAttach(context);
            // The cast needs the host to implement Listener; otherwise a ClassCastException is
            // thrown here at attach time, not at the first click.
            this.listener = (Listener) context;
        } else {
            super.onAttach(context);
            this.listener = (Listener) context;
            ((MenuActivity) null).hashCode();
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        boolean hasSavedState;
        int i = branchCounter + 35;
        branchSeed = i % 128;
        if (i % 2 == 0) {
            super.onCreate(bundle);
            // Without this call the fragment's onCreateOptionsMenu and onPrepareOptionsMenu are
            // not invoked, so the add item would never appear or be hidden.
            setHasOptionsMenu(true);
            hasSavedState = bundle != null;
        } else {
            super.onCreate(bundle);
            setHasOptionsMenu(true);
            hasSavedState = bundle != null;
        }
        // On first creation the bundle is null and the flag keeps its default false; only a
        // restored bundle can set it.
        if (hasSavedState) {
            this.serviceCallFailed = bundle.getBoolean("EXTRA_SERVICE_CALL_FAILED");
        }
        int i3 = branchCounter + 89;
        branchSeed = i3 % 128;
        int i4 = i3 % 2;
    }

    @Override
    public final void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        int i = branchCounter + 45;
        branchSeed = i % 128;
        if (i % 2 != 0) {
            super.onCreateOptionsMenu(menu, menuInflater);
            // Inflates the menu resource that supplies menu_action_add.
            menuInflater.inflate(2131623950, menu);
            ((MenuActivity) null).hashCode();
            return;
        }
        super.onCreateOptionsMenu(menu, menuInflater);
        menuInflater.inflate(2131623950, menu);
    }

    @Override
    public final void onPrepareOptionsMenu(Menu menu) {
        int i = branchCounter + 61;
        branchSeed = i % 128;
        super.onPrepareOptionsMenu(menu);
        if (i % 2 != 0) {
            int i2 = 89 / 0;
        }
        // With no failed service call the menu is left as inflated, add item visible.
        if (!this.serviceCallFailed) {
            return;
        }
        int i3 = branchCounter + 55;
        branchSeed = i3 % 128;
        MenuItem findItem = menu.findItem(R.id.menu_action_add);
        if (i3 % 2 != 0) {
            ((MenuActivity) null).hashCode();
        }
        // findItem returns null when the inflated menu lacks that id, so this guard avoids a
        // NullPointerException.
        if (findItem == null) {
            return;
        }
        findItem.setVisible(false);
        int i4 = branchCounter + 9;
        branchSeed = i4 % 128;
        int i5 = i4 % 2;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        boolean onOptionsItemSelected = true;
        // The add item is handled here and reports true; any other id falls through to super,
        // whose result is returned unchanged.
        if (menuItem.getItemId() == R.id.menu_action_add) {
            int i = branchSeed + 95;
            branchCounter = i % 128;
            this.listener.onAddSelected();
        } else {
            onOptionsItemSelected = super.onOptionsItemSelected(menuItem);
        }
        int i5 = branchSeed + 93;
        branchCounter = i5 % 128;
        int i6 = i5 % 2;
        return onOptionsItemSelected;
    }

    @Override
    public final void loadData(ToolbarCallbacks toolbarCallbacks, boolean z) {
        int i = branchSeed + 81;
        branchCounter = i % 128;
        int i2 = i % 2;
        // Loads nothing itself: it only asks the callbacks to reapply toolbar visibility and
        // subtitle, and the boolean argument is never read.
        toolbarCallbacks.applyVisibility();
        toolbarCallbacks.applySubtitle();
        int i3 = branchCounter + 33;
        branchSeed = i3 % 128;
        if (i3 % 2 != 0) {
            ((MenuActivity) null).hashCode();
        }
    }

    @Override
    public final List<String> getHandledActions() {
        int i = branchCounter + 7;
        branchSeed = i % 128;
        int i2 = i % 2;
        Object[] objArr = new Object[1];
        // decode writes its result into objArr[0]; the interned string is then wrapped in an
        // immutable one-element list.
        decode(ViewConfiguration.getTapTimeout() >> 16, new char[]{}, objArr);
        List<String> labels = Collections.singletonList(((String) objArr[0]).intern());
        int i3 = branchCounter + 65;
        branchSeed = i3 % 128;
        int i4 = i3 % 2;
        return labels;
    }

    @Override
    public final List<String> getReloadActions() {
        List<String> asList;
        int i = branchSeed + 79;
        branchCounter = i % 128;
        if (i % 2 == 0) {
            // Both branches build the same shape: two decoded, interned strings in a fixed-size
            // Arrays.asList view, which rejects add and remove.
            String[] strArr = new String[2];
            Object[] objArr = new Object[1];
            decode(View.MeasureSpec.makeMeasureSpec(0, 1), new char[]{}, objArr);
            strArr[0] = ((String) objArr[0]).intern();
            Object[] objArr2 = new Object[1];
            decode(ViewConfiguration.getScrollDefaultDelay() % 100, new char[]{}, objArr2);
            strArr[1] = ((String) objArr2[0]).intern();
            asList = Arrays.asList(strArr);
        } else {
            String[] strArr = new String[2];
            Object[] objArr = new Object[1];
            decode(View.MeasureSpec.makeMeasureSpec(0, 0), new char[]{}, objArr);
            strArr[0] = ((String) objArr[0]).intern();
            Object[] objArr2 = new Object[1];
            decode(ViewConfiguration.getScrollDefaultDelay() >> 16, new char[]{}, objArr2);
            strArr[1] = ((String) objArr2[0]).intern();
            asList = Arrays.asList(strArr);
        }
        return asList;
    }

    @Override
    public final Uri getContentUri() {
        int i = branchCounter + 125;
        branchSeed = i % 128;
        // Every call returns the entries URI from ProviderContract.
        Uri write = ProviderContract.Entries.contentUri();
        if (i % 2 != 0) {
            int i2 = 51 / 0;
        }
        int i3 = branchCounter + 65;
        branchSeed = i3 % 128;
        if (i3 % 2 != 0) {
            int i4 = 8 / 0;
        }
        return write;
    }

    @Override
    public final CursorAdapter createAdapter() {
        // A new adapter is created on each call, using the host activity as its context.
        AccountAlertAdapter accountAlertAdapter = new AccountAlertAdapter(getHostActivity());
        int i = branchCounter + 31;
        branchSeed = i % 128;
        if (i % 2 == 0) {
            return accountAlertAdapter;
        }
        int length = ((Object[]) null).length;
        return accountAlertAdapter;
    }

    @Override
    public final void onListItemClick(ListView listView, View view, int position, long id) {
        int i2 = branchCounter + 55;
        branchSeed = i2 % 128;
        int i3 = i2 % 2;
        ListAdapter listAdapter = this.listView.getAdapter();
        // When header or footer views are added the list wraps its adapter, so unwrapping is
        // needed for getItem to reach the CursorAdapter and return a Cursor.
        if (listAdapter instanceof WrapperListAdapter) {
            int i4 = branchSeed + 79;
            branchCounter = i4 % 128;
            listAdapter = ((WrapperListAdapter) listAdapter).getWrappedAdapter();
            if (i4 % 2 == 0) {
                int i5 = 77 / 0;
            }
        }
        // CursorAdapter.getItem moves its cursor to the given position and returns it, so the
        // column read below comes from the clicked row.
        Cursor cursor = (Cursor) listAdapter.getItem(position);
        String string = cursor.getString(cursor.getColumnIndex(""));
        // Only the string from that column reaches the host; the id parameter is not used.
        this.listener.onItemSelected(string);
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        int i = branchCounter + 25;
        branchSeed = i % 128;
        int i2 = i % 2;
        super.onSaveInstanceState(bundle);
        // Pairs with the read in onCreate under the same key, so the hidden add item survives
        // rotation or process recreation.
        bundle.putBoolean("EXTRA_SERVICE_CALL_FAILED", this.serviceCallFailed);
        int i3 = branchSeed + 75;
        branchCounter = i3 % 128;
        int i4 = i3 % 2;
    }

    @Override
    public final void readArguments(Bundle bundle) {
        int i = branchSeed + 89;
        branchCounter = i % 128;
        // No arguments are read from the bundle.
        int i2 = i % 2;
    }

    @Override
    public final void handleIntent(Intent intent) {
        int i = branchSeed + 43;
        branchCounter = i % 128;
        int i2 = i % 2;
        super.handleIntent(intent);
        // The flag must be set before invalidateOptionsMenu so the following onPrepareOptionsMenu
        // pass sees true and hides the add item; any intent reaching this method sets it, whatever
        // its content.
        this.serviceCallFailed = true;
        getHostActivity().invalidateOptionsMenu();
        int i3 = branchSeed + 93;
        branchCounter = i3 % 128;
        int i4 = i3 % 2;
    }

    /**
     * Host callbacks: onAddSelected for the add menu item, and onItemSelected with the string read
     * from the clicked row.
     */
    public interface Listener {
        void onAddSelected();

        void onItemSelected(String str);
    }

    @Override
    public final int getLoadingTextRes() {
        int i = branchSeed + 125;
        branchCounter = i % 128;
        int i2 = i % 2;
        int i3 = branchSeed + 85;
        branchCounter = i3 % 128;
        int i4 = i3 % 2;
        // Returns a fixed string resource id used as the loading text.
        return 2131886852;
    }

    @Override
    public final int getEmptyTextRes() {
        int i = branchCounter + 13;
        branchSeed = i % 128;
        if (i % 2 == 0) {
            // Both paths return the same string resource id used as the empty-list text.
            return 2131887569;
        }
        int length = ((Object[]) null).length;
        return 2131887569;
    }

    @Override
    public final int getTitleResId() {
        int i = branchCounter + 91;
        branchSeed = i % 128;
        if (i % 2 != 0) {
            int i2 = 35 / 0;
        }
        int i3 = branchSeed + 21;
        branchCounter = i3 % 128;
        if (i3 % 2 == 0) {
            int i4 = 45 / 0;
        }
        // Returns a fixed string resource id used as the title.
        return 2131887684;
    }

    // Decodes an obfuscated string and stores it in objArr[0].
    private static void decode(int i, char[] cArr, Object[] objArr) {
        // CipherState.index and step are static, so the lock keeps concurrent decodes from
        // overwriting each other's loop state.
        synchronized (CipherState.lock) {
            char[] chars = CipherState.prepare(cipherKey, cArr, i);
            // prepare returns a working array whose first four chars act as a repeating key, so
            // decoding starts at index 4 and step counts from 0.
            CipherState.index = 4;
            while (CipherState.index < chars.length) {
                CipherState.step = CipherState.index - 4;
                // At index 6, for example, step is 2, and the char becomes itself XOR chars[2] XOR
                // 2*cipherKey, narrowed to its low 16 bits by the casts.
                chars[CipherState.index] = (char) (int) (chars[CipherState.index] ^ chars[CipherState.index % 4]
                        ^ CipherState.step * cipherKey);
                CipherState.index++;
            }
            // The four key chars are dropped, so the result is four chars shorter than the working
            // array.
            objArr[0] = new String(chars, 4, chars.length - 4);
        }
    }
}
