/*
 * Binds a layout whose root LinearLayout holds a RelativeLayout action bar, which includes the
 * account details layout, plus another LinearLayout found by id. The constructor resolves four
 * entries, hands the child binding to the base class, tags the root with this binding and marks it
 * dirty. Each rebind clears its own flags and then runs the child's pending bindings.
 */
package app.model;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import nl.snsbank.snsbankieren.R;

public final class AccountActionBarBinding extends AccountLayoutBindingBase {
    public AccountActionBarBinding(final BindingRequest requestedModel, final View findKey2) {
        // The count 4 must match the size of includes. The array holds the root at 0, the action
        // bar at 1, the included child binding at 2 and the id-mapped layout at 3.
        this(requestedModel, findKey2, read(requestedModel, findKey2, 4, includes, viewIds));
    }

    private AccountActionBarBinding(BindingRequest requestedModel, View findKey2, Object[] bindings) {
        super(requestedModel, findKey2, (LinearLayout) bindings[3], (AccountDetailsBindingBase) bindings[2]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.actionBar = (RelativeLayout) bindings[1];
        this.actionBar.setTag(null);
        findKey2.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // This overwrites the initial -1 so that only the value 2 remains, the same state
            // invalidateAll produces.
            dirtyFlags = 2L;
        }
        accountDetails.invalidateAll();
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        accountDetails.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // A parent with clean flags still reports pending work while the included child is dirty.
        if (accountDetails.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
        executeBindingsOn(accountDetails);
    }

    private static final IncludedLayouts includes;

    private static final SparseIntArray viewIds;

    private final LinearLayout rootLayout;

    private final RelativeLayout actionBar;

    private long dirtyFlags = -1L;

    static {
        includes = new IncludedLayouts(4
        );
        // Slot 1, the action bar, carries the view_account include, and its binding is stored at
        // index 2.
        includes.layouts[1] = new String[]{"view_account"};
        includes.indexes[1] = new int[]{2};
        includes.layoutIds[1] = new int[]{R.layout.view_account};
        viewIds = new SparseIntArray();
        viewIds.put(R.id.fragment_account_actionBar_linearLayout, 3);
    }
}
