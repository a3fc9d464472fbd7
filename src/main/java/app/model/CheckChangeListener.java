/*
 * Checked-state listener that passes each new checked value straight to the held
 * CategorizeTransactionsFragment's setEnabled, so the fragment's enabled state follows the button
 * on every toggle.
 */
package app.model;

import android.widget.CompoundButton;

public final class CheckChangeListener implements CompoundButton.OnCheckedChangeListener {
    private CategorizeTransactionsFragment fragment;

    public CheckChangeListener(CategorizeTransactionsFragment categorizeTransactionsFragment) {
        this.fragment = categorizeTransactionsFragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        this.fragment.setEnabled(isChecked);
    }
}
