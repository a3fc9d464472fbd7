/*
 * Shows an account screen inside the bottom-navigation shell, choosing a depot account-number
 * fragment or a detail fragment from intent extras, and pushes an account fragment on openAccount.
 */
package app.model;

import android.os.Bundle;

public class AccountActivity2 extends BottomNavActivity implements AccountDetailFragment.Activity {

    @Override
    public final boolean showMenu(int i) {
        return 2 != i;
    }

    @Override
    public void onCreate(Bundle extras) {
        super.onCreate(extras);
        // On recreation the bundle is non-null and the fragment is not added again.
        if (extras == null) {
            int code = getIntent().getIntExtra("account_ref", 0);
            if (getIntent().getBooleanExtra("extra_account_isdepot", false)) {
                showFragment((Comparable) AccountNumberFragment.newInstance(AccountCursor.getAccountNumber(getContentResolver(), code)));
                return;
            }
            showFragment((Comparable) AccountDetailFragment.newInstance(code, (AccountFeature) getIntent().getParcelableExtra("account_product_group")));
        }
    }

    @Override
    public final void openAccount(String str) {
        pushFragment(AccountFragment.newInstance(str));
    }
}
