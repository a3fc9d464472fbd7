/*
 * Forwards a tap to the finish callback of the IncomeIncorrectFragment's host listener; the tapped
 * view is ignored.
 */
package app.model;

import android.view.View;

public final class IncomeIncorrectFinishListener implements View.OnClickListener {
    private IncomeIncorrectFragment fragment;

    public IncomeIncorrectFinishListener(IncomeIncorrectFragment incomeIncorrectFragment) {
        this.fragment = incomeIncorrectFragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.application.onFinishClicked();
    }
}
