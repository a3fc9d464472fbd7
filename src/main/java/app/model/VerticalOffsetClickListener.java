package app.model;

import android.view.View;

/**
 * Forwards any tap to ChooseAccountFragment.setDropDownVerticalOffset; the tapped view is ignored.
 */
public final class VerticalOffsetClickListener implements View.OnClickListener {
    private ChooseAccountFragment fragment;

    public VerticalOffsetClickListener(ChooseAccountFragment chooseAccountFragment) {
        this.fragment = chooseAccountFragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.setDropDownVerticalOffset();
    }
}
