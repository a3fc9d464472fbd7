/*
 * Forwards any tap to MainIncomeFragment.setDropDownHorizontalOffset, ignoring the tapped view.
 */
package app.model;

import android.view.View;

public final class HorizontalOffsetClickListener implements View.OnClickListener {
    private MainIncomeFragment fragment;

    public HorizontalOffsetClickListener(MainIncomeFragment mainIncomeFragment) {
        this.fragment = mainIncomeFragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.setDropDownHorizontalOffset();
    }
}
