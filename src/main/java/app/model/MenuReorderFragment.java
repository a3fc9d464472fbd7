/*
 * Shows the user's accounts from a content URI through a cursor loader and lets them be reordered,
 * animating each swap of two rows. The adapter reports order changes back to this fragment:
 * onOrderStarted disables the list, and onOrderMoved finds the two visible rows and animates them
 * into each other's places. The animating flag and pendingCursor are shared by the loader and
 * animation callbacks. A cursor that arrives mid-animation is held back and delivered from
 * onAnimationEnd, so the list is not rebound while rows are still moving.
 */
package app.model;

import android.animation.Animator;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Process;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.View.MeasureSpec;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.cursoradapter.widget.CursorAdapter;
import androidx.loader.content.Loader;

import java.util.Collections;
import java.util.List;

import nl.snsbank.snsbankieren.R;

/**
 * Fragment showing re-orderable list of accounts.
 */
public final class MenuReorderFragment extends CursorListFragment implements AccountOrderAdapter.OrderListener, Animator.AnimatorListener {

    // Cursor delivered while a swap animation runs; handed on when it ends.
    private Cursor pendingCursor;

    /**
     * Set only by onAnimationStart and cleared only by onAnimationEnd; while true, onLoadFinished
     * stores cursors instead of binding them.
     */
    private boolean animating;

    private static char[] KEY_CHARS = {};
    private static long KEY_MULT = 8968565890598582772L;
    // Counters driving the branch checks spread over the methods.
    private static int flagCount = 1;
    /**
     * Both counters are static, so every instance and method shares them; each method rewrites one
     * from the other modulo 128, keeping them in 0..127.
     */
    private static int flagIndex = 0;

    /**
     * Returns a new fragment. Starting from flagCount 1, flagIndex becomes (1 + 71) % 128 = 72,
     * which is even, so the guarded block is skipped.
     */
    public static BaseFragment create() {
        MenuReorderFragment menuReorderFragment = new MenuReorderFragment();
        flagIndex = (flagCount + 71) % 128;
        if (flagIndex % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return menuReorderFragment;
    }

    @Override
    public void onViewReady(View view, Bundle bundle) {
        flagCount = (flagIndex + 113) % 128;
        super.onViewReady(view, bundle);
        // Without this, the menu callbacks below, RemoteActionCompatParcelizer and read, would not
        // be reached.
        setHasOptionsMenu(true);
        flagCount = (flagIndex + 35) % 128;
        if (flagCount % 2 == 0) {
            int length = ((Object[]) null).length;
        }
    }

    @Override
    public int getEmptyTextRes() {
        flagIndex = (flagCount + 75) % 128;
        if (flagIndex % 2 != 0) {
            int i = 86 / 0;
        }
        // Raw resource id for the empty-list text.
        return 2131887561;
    }

    @Override
    public void readArguments(Bundle bundle) {
        flagIndex = (flagCount + 117) % 128;
    }

    @Override
    public int getTitleResId() {
        flagIndex = (flagCount + 83) % 128;
        flagCount = (flagIndex + 59) % 128;
        return 2131886859;
    }

    /**
     * Forwards untyped loader data to onLoadFinished; data must be a Cursor, or the cast throws
     * ClassCastException.
     */
    public void bind(Loader loader, Object data) {
        flagIndex = (flagCount + 27) % 128;
        if (flagIndex % 2 != 0) {
            onLoadFinished(loader, (Cursor) data);
            int i = 55 / 0;
        } else {
            onLoadFinished(loader, (Cursor) data);
        }
        flagCount = (flagIndex + 47) % 128;
        if (flagCount % 2 == 0) {
            int i = 82 / 0;
        }
    }

    @Override
    public CursorAdapter createAdapter() {
        // Passes this fragment as the OrderListener, so the adapter's order events reach
        // onOrderStarted and onOrderMoved.
        AccountOrderAdapter adapter = new AccountOrderAdapter(getHostContext(), this);
        flagIndex = (flagCount + 51) % 128;
        if (flagIndex % 2 != 0) {
            ((MenuReorderFragment) null).hashCode();
        }
        return adapter;
    }

    /**
     * Defers binding while a swap animation runs. The newest cursor replaces any earlier
     * pendingCursor, so only the latest one is bound later.
     */
    @Override
    public void onLoadFinished(Loader<Cursor> type, Cursor cursor) {
        flagCount = (flagIndex + 33) % 128;
        if (flagCount % 2 == 0) {
            boolean animating = this.animating;
            ((MenuReorderFragment) null).hashCode();
            if (animating) {
                this.pendingCursor = cursor;
                return;
            }
        } else if (this.animating) {
            this.pendingCursor = cursor;
            return;
        }
        // Reached only when no animation is running; super binds the cursor to the adapter.
        super.onLoadFinished(type, cursor);
        flagIndex = (flagCount + 15) % 128;
        if (flagIndex % 2 != 0) {
            int length = ((Object[]) null).length;
        }
    }

    @Override
    public void onAnimationStart(Animator animator) {
        flagCount = (flagIndex + 95) % 128;
        // Fires once per swap, because onOrderMoved attaches this listener only to the first row's
        // animation.
        this.animating = true;
        flagCount = (flagIndex + 85) % 128;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // Both branches below do the same thing: clear the flag, and if nothing was deferred, just
        // re-enable the list.
        flagCount = (flagIndex + 115) % 128;
        if (flagCount % 2 != 0) {
            this.animating = false;
            if (this.pendingCursor == null) {
                listView.setEnabled(true);
                return;
            }
        } else {
            this.animating = false;
            if (this.pendingCursor == null) {
                listView.setEnabled(true);
                return;
            }
        }
        // Calls super rather than this class's onLoadFinished, so the deferred cursor is bound
        // directly now that animating is false. The loader is looked up again by loaderId.
        super.onLoadFinished(getLoaderManager().getLoader(this.loaderId), this.pendingCursor);
        this.pendingCursor = null;
        flagIndex = (flagCount + 31) % 128;
        this.listView.setEnabled(true);
    }

    @Override
    public void onOrderStarted() {
        flagIndex = (flagCount + 105) % 128;
        // Blocks further touches until onOrderMoved or onAnimationEnd re-enables the list.
        listView.setEnabled(false);
        flagCount = (flagIndex + 87) % 128;
    }

    @Override
    public int getLoadingTextRes() {
        flagCount = (flagIndex + 27) % 128;
        if (flagCount % 2 == 0) {
            int i = 81 / 0;
        }
        flagCount = (flagIndex + 119) % 128;
        if (flagCount % 2 == 0) {
            int i = 78 / 0;
        }
        return 2131886137;
    }

    @Override
    public void RemoteActionCompatParcelizer(Menu menu, MenuInflater menuInflater) {
        flagIndex = (flagCount + 71) % 128;
        // Inflates the fragment's menu resource into the toolbar menu.
        menuInflater.inflate(2131623939, menu);
        flagIndex = (flagCount + 7) % 128;
        if (flagIndex % 2 != 0) {
            int i = 46 / 0;
        }
    }

    @Override
    public boolean read(MenuItem menuItem) {
        // i acts as a marker. It stays 20 unless the item is the order action, which sets it to 6.
        // For example, the order action gives 6, so showList runs and true is returned; any other
        // item gives 20 and goes to super.
        int i = 20;
        flagIndex = (flagCount + 119) % 128;
        if ((menuItem.getItemId() == R.id.menu_accounts_action_order ? 'W' : '\r') != '\r') {
            i = 6;
        }
        if (i != 6) {
            return super.read(menuItem);
        }
        getToolbarCallbacks().showList();
        flagIndex = (flagCount + 73) % 128;
        return true;
    }

    @Override
    public android.net.Uri getContentUri() {
        flagIndex = (flagCount + 21) % 128;
        // The loader queries this URI for the account rows.
        android.net.Uri uri = ProviderContract2.Entry.uri();
        flagCount = (flagIndex + 47) % 128;
        if (flagCount % 2 == 0) {
            int i = 79 / 0;
        }
        return uri;
    }

    @Override
    public List<String> getHandledActions() {
        flagIndex = (flagCount + 39) % 128;
        // decode fills result[0]. The flagIndex parity picks which of the two argument sets is
        // used.
        Object[] result = new Object[1];
        if (flagIndex % 2 != 0) {
            decode((ViewConfiguration.getTouchSlop() % 65) + 98, 72 >> TextUtils.indexOf("", "", 1), (char) (8867 / (ViewConfiguration.getTapTimeout() + 22)), result);
        } else {
            decode(34 - (ViewConfiguration.getTouchSlop() >> 8), TextUtils.indexOf("", "", 0) + 31, (char) (30485 - (ViewConfiguration.getTapTimeout() >> 16)), result);
        }
        // Returns a one-element list holding the interned decoded string.
        return Collections.singletonList(((String) result[0]).intern());
    }

    @Override
    public List<String> getReloadActions() {
        flagIndex = (flagCount + 117) % 128;
        Object[] result = new Object[1];
        // Same pattern as getHandledActions: one decoded string, returned as a singleton list.
        decode(((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 31), MeasureSpec.makeMeasureSpec(0, 0), (char) ((Process.myPid() >> 22) + 7745), result);
        List<String> list = Collections.singletonList(((String) result[0]).intern());
        flagCount = (flagIndex + 111) % 128;
        if (flagCount % 2 == 0) {
            ((MenuReorderFragment) null).hashCode();
        }
        return list;
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
        flagCount = (flagIndex + 119) % 128;
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        flagIndex = (flagCount + 49) % 128;
        if (flagIndex % 2 != 0) {
            int length = ((Object[]) null).length;
        }
    }

    @Override
    public void loadData(ToolbarCallbacks toolbarAction, boolean enabled) {
        flagCount = (flagIndex + 11) % 128;
        // Only calls IconCompatParcelizer on the given callbacks; the enabled flag is not read.
        toolbarAction.IconCompatParcelizer();
        flagCount = (flagIndex + 21) % 128;
    }

    /**
     * firstPosition and secondPosition are matched against each ViewHolder's accountRef, not
     * against list positions.
     */
    @Override
    public void onOrderMoved(int firstPosition, int secondPosition) {
        flagIndex = (flagCount + 71) % 128;
        ViewGroup viewGroup = this.listView;
        View secondView = null;
        View firstView = null;
        int index = 0;
        // Only children currently attached to the list are scanned, so an account scrolled
        // off-screen is never found.
        while (true) {
            if ((index < viewGroup.getChildCount() ? '%' : ' ') != '%') {
                break;
            }
            View childAt = viewGroup.getChildAt(index);
            if (childAt.getTag() instanceof AccountOrderAdapter.ViewHolder) {
                AccountOrderAdapter.ViewHolder orderTag = (AccountOrderAdapter.ViewHolder) childAt.getTag();
                // The else-if means a row already taken as firstView is not also checked as
                // secondView; each view is kept from its first match.
                if (firstView == null && orderTag.accountRef.intValue() == firstPosition) {
                    flagCount = (flagIndex + 3) % 128;
                    if (flagCount % 2 == 0) {
                        ((MenuReorderFragment) null).hashCode();
                    }
                    firstView = childAt;
                } else if (secondView == null) {
                    if (orderTag.accountRef.intValue() == secondPosition) {
                        flagIndex = (flagCount + 19) % 128;
                        secondView = childAt;
                    }
                }
            }
            index++;
        }
        // Swap the two rows with an animation; the list is re-enabled when it ends.
        if (secondView != null && firstView != null) {
            // Each row moves to the other's current y over 200 ms.
            secondView.animate().y(firstView.getY()).setDuration(200).start();
            // Only this animation gets the listener, so the start and end callbacks fire once for
            // the pair.
            firstView.animate().y(secondView.getY()).setDuration(200).setListener(this).start();
            return;
        }
        // Reached when one or both rows are not visible: there is no animation to wait for, so the
        // list is re-enabled at once.
        this.listView.setEnabled(true);
    }

    // Decodes a string from the key table into result[0].
    private static void decode(int length, int offset, char key, Object[] result) {
        // The lock serialises callers because DecoderState.index is a static counter shared by
        // every decode call.
        synchronized (DecoderState.lock) {
            char[] cArr = new char[length];
            DecoderState.index = 0;
            while (DecoderState.index < length) {
                // Each output char is the table char at index + offset, XORed with key and with
                // the low bits of index multiplied by KEY_MULT.
                cArr[DecoderState.index] = (char)(int)(KEY_CHARS[DecoderState.index + offset] ^ key ^ ((long) DecoderState.index * KEY_MULT));
                DecoderState.index++;
            }
            result[0] = new String(cArr);
        }
    }
}
