/*
 * View click handler that closes the savings goal fragment it was built with; the clicked view
 * itself is ignored.
 */
package app.model;

import android.view.View;

public final class DismissClickListener8 implements View.OnClickListener {

    private SavingsGoalFragment savingsGoalFragment;

    public DismissClickListener8(SavingsGoalFragment savingsGoalFragment) {
        this.savingsGoalFragment = savingsGoalFragment;
    }

    @Override
    public void onClick(View view) {
        savingsGoalFragment.close();
    }
}
