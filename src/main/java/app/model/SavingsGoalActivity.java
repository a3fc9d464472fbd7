/*
 * Hosts a savings goal fragment, built either from an existing goal in the Intent or from an
 * account ref, with an optional unallocated amount parsed from a string extra. An icon picker can
 * be pushed on top. Choosing an icon pops the picker and passes the icon to the goal fragment,
 * which is found again by its tag. Back pops the fragment stack before falling back to the default
 * activity behavior.
 */
package app.model;

import android.content.Intent;
import android.os.Bundle;
import java.math.BigDecimal;

public class SavingsGoalActivity extends BottomNavActivity implements SavingsGoalFragment.Callback, ActivityCallbacks.Callback, SavingsGoalIconFragment.IconSelectListener {
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The fragment is added only on a fresh start, not again after recreation.
        if (bundle == null) {
            Intent intent = getIntent();
            Transaction transaction = (Transaction) intent.getParcelableExtra("EXTRA_SAVINGS_GOAL");
            // Reads -1 when absent; the ref is used only when no goal extra is present.
            int intExtra = intent.getIntExtra("EXTRA_ACCOUNT_REF", -1);
            String stringExtra = intent.getStringExtra("EXTRA_UNALLOCATED_AMOUNT");
            // A null string leaves the amount null; a non-numeric string makes the BigDecimal
            // constructor throw NumberFormatException.
            BigDecimal bigDecimal = stringExtra != null ? new BigDecimal(stringExtra) : null;
            // Whether the goal extra is present decides which factory runs, not a null check on
            // the parcel. The tag is what onIconSelected looks up later.
            addFragment(intent.hasExtra("EXTRA_SAVINGS_GOAL") ? SavingsGoalFragment.newInstance(transaction, bigDecimal) : SavingsGoalFragment.newInstance(intExtra, bigDecimal), "SAVINGS_GOAL_FRAGMENT");
        }
    }

    @Override
    public void onBackPressed() {
        app.ScreenStack fragmentStack = getFragmentStack();
        // Pops while the stack depth is positive; at depth zero the activity's default back
        // handling runs.
        if (fragmentStack.getDepth() > 0) {
            fragmentStack.pop();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public final void onCloseClicked() {
        onBackPressed();
    }

    @Override
    public final void setAnimator(ActivityCallbacks.Request request) {
        showRequest(request);
    }

    @Override
    public final void openIconPicker() {
        pushFragment(SavingsGoalIconFragment.newInstance());
    }

    @Override
    public final boolean shouldHandle(int i) {
        // False only for the value 2, true for every other code.
        return 2 != i;
    }

    @Override
    public void onResult(String str, boolean z) {
    }

    @Override
    public void onSaveComplete() {
    }

    @Override
    public final void onIconPickerClosed() {
        onBackPressed();
    }

    @Override
    public final void onIconSelected(GoalIcon goalIcon) {
        // The picker is popped before the icon is applied. The instanceof check skips the update
        // when the tag lookup returns null or a fragment of another type.
        onBackPressed();
        BaseFragment fragment = getFragmentStack().findFragmentByTag("SAVINGS_GOAL_FRAGMENT");
        if (fragment instanceof SavingsGoalFragment) {
            ((SavingsGoalFragment) fragment).setIcon(goalIcon);
        }
    }
}
