/*
 * Forwards any tap to MainIncomeFragment.setAdapter, ignoring the tapped view.
 */
package app.model;

import android.view.View;

public final class SettingsAdapterClickListener implements View.OnClickListener {
    private MainIncomeFragment fragment;

    public SettingsAdapterClickListener(MainIncomeFragment mainIncomeFragment) {
        this.fragment = mainIncomeFragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.setAdapter();
    }
}
