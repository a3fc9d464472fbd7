/*
 * Forwards a tap to the settings callback of the IncomeIncorrectFragment's host listener; the
 * tapped view is ignored.
 */
package app.model;

import android.view.View;

public final class IncomeIncorrectSettingsListener implements View.OnClickListener {
    private IncomeIncorrectFragment fragment;

    public IncomeIncorrectSettingsListener(IncomeIncorrectFragment incomeIncorrectFragment) {
        this.fragment = incomeIncorrectFragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.application.onSettingsClicked();
    }
}
