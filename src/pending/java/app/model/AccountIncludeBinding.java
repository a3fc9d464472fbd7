/*
 * Binds a layout whose RelativeLayout root includes the account details layout and has no action
 * bar. It resolves two entries and passes null as the action bar to the base class. Invalidation,
 * pending checks and execution are forwarded to the included child binding in the same way as in
 * AccountActionBarBinding.
 */
package app.model;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import nl.snsbank.snsbankieren.R;

public final class AccountIncludeBinding extends AccountLayoutBindingBase {
    public AccountIncludeBinding(final BindingRequest requestedModel, final View findKey2) {
        // The array has two entries: the root at 0 and the included child at 1. viewIds is null
        // because no view in this layout is mapped by id.
        this(requestedModel, findKey2, read(requestedModel, findKey2, 2, includes, viewIds));
    }

    private AccountIncludeBinding(BindingRequest requestedModel, View findKey2, Object[] bindings) {
        super(requestedModel, findKey2, null, (AccountDetailsBindingBase) bindings[1]);
        this.accountRoot = (RelativeLayout) bindings[0];
        this.accountRoot.setTag(null);
        findKey2.setTag(R.id.dataBinding, this);
        synchronized (this) {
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

    private static final SparseIntArray viewIds = null;

    private final RelativeLayout accountRoot;

    private long dirtyFlags = -1L;

    static {
        includes = new IncludedLayouts(2
        );
        // Slot 0 is the root itself, so the include sits directly under it and its binding goes to
        // index 1.
        includes.layouts[0] = new String[]{"view_account"};
        includes.indexes[0] = new int[]{1};
        includes.layoutIds[0] = new int[]{R.layout.view_account};
    }
}
