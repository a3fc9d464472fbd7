package app.model;

import android.view.View;

/**
 * Routes a tap on the negative budget message to SafeToSpendFragment.refreshBudget; the view is ignored.
 */
public final class WriteOffsetClickListener implements View.OnClickListener {
    private SafeToSpendFragment fragment;

    public WriteOffsetClickListener(SafeToSpendFragment safeToSpendFragment) {
        this.fragment = safeToSpendFragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.refreshBudget();
    }
}
