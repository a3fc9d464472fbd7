/*
 * Routes each click on its view to AccountTransactionsFragment.onBackClick; the clicked view is
 * not inspected, so one instance can serve several views.
 */
package app.model;

import android.view.View;
import android.view.View.OnClickListener;

public final class BackClickListener2 implements OnClickListener {
    private AccountTransactionsFragment fragment;

    public BackClickListener2(AccountTransactionsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.onBackClick();
    }
}
