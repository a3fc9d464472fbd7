/*
 * Click listener that ignores the clicked view and asks the held CategorizeTransactionsFragment to
 * show past and future categories.
 */
package app.model;

import android.view.View;

public final class ShowClickListener implements View.OnClickListener {
    private CategorizeTransactionsFragment fragment;

    public ShowClickListener(CategorizeTransactionsFragment categorizeTransactionsFragment) {
        this.fragment = categorizeTransactionsFragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.showPastAndFutureCategories();
    }
}
