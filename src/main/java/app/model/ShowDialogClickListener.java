/*
 * Click handler that asks the savings goal fragment to show its dialog, ignoring which view was
 * clicked.
 */
package app.model;

import android.view.View;

public final class ShowDialogClickListener implements View.OnClickListener {
    private SavingsGoalFragment fragment;

    @Override
    public void onClick(View view) {
        fragment.showDialog();
    }

    public ShowDialogClickListener(SavingsGoalFragment fragment) {
        this.fragment = fragment;
    }
}
