/*
 * Click listener that ignores the clicked view and calls navigateBack on the
 * CategorizeTransactionsFragment given at construction.
 */
package app.model;

import android.view.View;

public final class HelpClickListener implements View.OnClickListener {
    private CategorizeTransactionsFragment fragment;

    public HelpClickListener(CategorizeTransactionsFragment categorizeTransactionsFragment) {
        this.fragment = categorizeTransactionsFragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.navigateBack();
    }
}
