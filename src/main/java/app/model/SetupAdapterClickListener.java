package app.model;

import android.view.View;

/**
 * Routes a tap to SafeToSpendFragment's dismiss handler; the view is ignored.
 */
public final class SetupAdapterClickListener implements View.OnClickListener {
    private SafeToSpendFragment fragment;

    public SetupAdapterClickListener(SafeToSpendFragment safeToSpendFragment) {
        this.fragment = safeToSpendFragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.onDismissClicked();
    }
}
