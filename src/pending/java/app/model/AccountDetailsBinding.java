/*
 * Binds the account details layout, which may have several root views, by resolving twenty entries
 * and passing them to AccountDetailsBindingBase in that class's parameter order. The first root
 * becomes the binding root, but every root is tagged with this binding. The layout has no includes
 * and no binding expressions, so a rebind only resets the dirty flag.
 */
package app.model;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import nl.snsbank.snsbankieren.R;

public final class AccountDetailsBinding extends AccountDetailsBindingBase {
    public AccountDetailsBinding(final BindingRequest requestedModel, final View[] findKey2) {
        this(requestedModel, findKey2, read(requestedModel, findKey2, includes, viewIds));
    }

    private AccountDetailsBinding(BindingRequest requestedModel, View[] findKey2, Object[] bindings) {
        // Indices reach fields through viewIds. For example, index 6, the BIC id, goes to
        // accountBic, while index 4, the name id, goes to accountName further down the list. The
        // highest index used is 19, so the array needs at least 20 entries.
        super(requestedModel, findKey2[0], (InfoRow) bindings[6], (LinearLayout) bindings[3], (InfoRow) bindings[10], (RelativeLayout) bindings[9], (ProgressBar) bindings[11], (InfoRow) bindings[13], (Button) bindings[14], (InfoRow) bindings[8], (InfoRow) bindings[17], (RelativeLayout) bindings[16], (ProgressBar) bindings[18], (TextView) bindings[19], (InfoRow) bindings[15], (InfoRow) bindings[12], (InfoRow) bindings[4], (InfoRow) bindings[5], (InfoRow) bindings[7], (ProgressBar) bindings[1], (TextView) bindings[2]);
        // Indices 0 to 2 have no viewIds entry; they are the scroll view, the progress bar and the
        // title text, and each has its tag cleared after it is resolved.
        this.progressBar.setTag(null);
        this.titleText.setTag(null);
        final ScrollView scrollView = (ScrollView) bindings[0];
        this.rootScrollView = scrollView;
        scrollView.setTag(null);
        // Tagging every root, not only findKey2[0], lets the binding be found from any of them.
        for (final View root : findKey2) {
            root.setTag(R.id.dataBinding, this);
        }

        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }

        return false;
    }

    @Override
    public void executeBindings() {
        // Nothing is applied to the views; the call only marks the binding clean, after which
        // hasPendingBindings returns false.
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    // Maps view ids to their index in the bindings array.
    private static final SparseIntArray viewIds = new SparseIntArray();

    private final ScrollView rootScrollView;

    private long dirtyFlags = -1L;

    private static final IncludedLayouts includes;

    static {
        includes = null;
        // This runs after viewIds is created at its declaration, because static initializers
        // execute in source order; each id gets one distinct index from 3 to 19.
        viewIds.put(R.id.fragment_account_container, 3);
        viewIds.put(R.id.fragment_account_name, 4);
        viewIds.put(R.id.fragment_account_number, 5);
        viewIds.put(R.id.fragment_account_bic, 6);
        viewIds.put(R.id.fragment_account_role, 7);
        viewIds.put(R.id.fragment_account_credit_percentage, 8);
        viewIds.put(R.id.fragment_account_credit_interest_container, 9);
        viewIds.put(R.id.fragment_account_credit_interest, 10);
        viewIds.put(R.id.fragment_account_credit_interest_progress, 11);
        viewIds.put(R.id.fragment_account_deposit_end_date, 12);
        viewIds.put(R.id.fragment_account_creditLimit, 13);
        viewIds.put(R.id.fragment_account_creditLimit_button, 14);
        viewIds.put(R.id.fragment_account_debit_percentage, 15);
        viewIds.put(R.id.fragment_account_debit_interest_container, 16);
        viewIds.put(R.id.fragment_account_debit_interest, 17);
        viewIds.put(R.id.fragment_account_debit_interest_progress, 18);
        viewIds.put(R.id.fragment_account_debit_interest_remission_text, 19);
    }
}
