package app.model;

import android.view.View;

/**
 * Routes a tap to SafeToSpendFragment's primary button handler; the view is ignored.
 */
public final class WriteOffsetClickListener implements View.OnClickListener {
    private SafeToSpendFragment fragment;

    public WriteOffsetClickListener(SafeToSpendFragment safeToSpendFragment) {
        this.fragment = safeToSpendFragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.onPrimaryButtonClicked();
    }
}
