/*
 * Dialog wrapper that hosts a savings goal screen. Each factory stores in the arguments either an
 * account reference or an existing savings goal, plus an optional unallocated amount as text.
 * createContentFragment turns these back into a SavingsGoalFragment. The wrapper also logs screen
 * events for the session's current account and can open the icon picker.
 */
package app.model;

import android.os.Bundle;

import java.math.BigDecimal;

public final class GoalAmountFragment extends BaseDialogFragment {

    public static Comparable newInstance(int accountRef, BigDecimal unallocatedAmount) {
        GoalAmountFragment goalAmountFragment = new GoalAmountFragment();
        Bundle args = new Bundle();
        args.putInt("EXTRA_ACCOUNT_REF", accountRef);
        if (unallocatedAmount != null) {
            // The amount travels as its decimal string so that createContentFragment can rebuild
            // an exact BigDecimal; for example, 12.50 comes back as 12.50 with its scale kept.
            args.putString("EXTRA_UNALLOCATED_AMOUNT", unallocatedAmount.toString());
        }
        goalAmountFragment.setArguments(args);
        return goalAmountFragment;
    }

    public static Comparable newInstance(Transaction savingsGoal, BigDecimal unallocatedAmount) {
        GoalAmountFragment goalAmountFragment = new GoalAmountFragment();
        Bundle args = new Bundle();
        args.putParcelable("EXTRA_SAVINGS_GOAL", savingsGoal);
        if (unallocatedAmount != null) {
            args.putString("EXTRA_UNALLOCATED_AMOUNT", unallocatedAmount.toString());
        }
        goalAmountFragment.setArguments(args);
        return goalAmountFragment;
    }

    @Override
    public final BaseFragment createContentFragment(Bundle args) {
        BigDecimal unallocatedAmount = null;
        // A missing amount stays null rather than becoming zero.
        if (args.getString("EXTRA_UNALLOCATED_AMOUNT") != null) {
            unallocatedAmount = new BigDecimal(args.getString("EXTRA_UNALLOCATED_AMOUNT"));
        }

        // A stored savings goal takes priority over the account reference. The int lookup returns
        // 0 if no reference was stored.
        if (args.containsKey("EXTRA_SAVINGS_GOAL")) {
            return SavingsGoalFragment.newInstance((Transaction) args.getParcelable("EXTRA_SAVINGS_GOAL"), unallocatedAmount);
        } else {
            return SavingsGoalFragment.newInstance(args.getInt("EXTRA_ACCOUNT_REF"), unallocatedAmount);
        }
    }

    /**
     * Logs the given screen for the account currently held in the session.
     */
    public final void startActivityFor(ActivityCallbacks.Screen mode) {
        AccountData currentData = getSession().getAccountData();
        // The event is built from the id that the session's account data resolves for itself.
        logEvent(ActivityCallbacks.createEvent(mode, currentData.resolve(currentData.getId(false)), true));
    }

    public final void showIconPicker() {
        showFragment(new SavingsGoalIconFragment());
    }
}
