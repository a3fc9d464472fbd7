/*
 * Drives the savings-goal screen the way the app reaches it: a goal is put into the content
 * provider's finance store, TransactionsActivity is asked to update it, and the intent it starts
 * is replayed to build SavingsGoalActivity. The first test picks a new picture from the icon grid
 * and saves an amount. That amount reaches the goal only after the confirmation's positive button
 * is clicked and the main looper is idled. The second test starts from an id with no stored goal,
 * so saving first asks for a name, and only a second save shows the confirmation.
 */
package app.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import java.math.BigDecimal;
import java.util.Collections;

import nl.snsbank.snsbankieren.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * A savings goal opened as TransactionsActivity opens it gets a new picture and, once confirmed, the
 * amount put into it lands in the store.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BehindCheckApplication.class)
public class SavingsGoalActivityTest {

    @Test
    public void changesPictureAndAmountOfAGoal() throws Exception {
        // setupContentProvider creates the provider and registers it under its authority, so the
        // activities read the same financeProvider whose goal list is set below.
        DataProvider provider = Robolectric.setupContentProvider(DataProvider.class, DataProvider.getAuthority());
        Transaction goal = new Transaction();
        goal.id = 3;
        goal.name = "Vakantie";
        goal.icon = GoalIcon.HOLIDAY;
        goal.goalAmount = new BigDecimal("1000.00");
        goal.currentAmount = new BigDecimal("100.00");
        // The goal instance itself is stored, so the later check on goal.currentAmount sees
        // whatever the screen wrote into this object.
        provider.financeProvider.setGoals(Collections.singletonList(goal));

        // Every session method answers null here, so no session data feeds either screen.
        TestSessions.install((proxy, method, args) -> null);
        TransactionsActivity transactions = Robolectric.buildActivity(TransactionsActivity.class).create().get();
        // updateAmount does not show a form itself; it starts an activity, and the next line takes
        // the intent it recorded.
        transactions.updateAmount(goal, new BigDecimal("400.00"));
        Intent intent = shadowOf(transactions).getNextStartedActivity();
        // setup() runs create, start, postCreate, resume and visible, so the views asserted below
        // already exist.
        SavingsGoalActivity activity = Robolectric.buildActivity(SavingsGoalActivity.class, intent).setup().get();
        assertEquals("Vakantie", ((TextView) activity.findViewById(R.id.savings_goal_name)).getText().toString());
        assertEquals(activity.getString(R.string.core_title_savings_goal), activity.getTitle().toString());
        assertEquals(activity.getString(R.string.label_close), activity.findViewById(R.id.savings_goal_close).getContentDescription());

        // The click opens the picker as a fragment transaction, and executePendingTransactions
        // commits it at once so the grid can be looked up.
        activity.findViewById(R.id.savings_goal_icon).performClick();
        activity.getSupportFragmentManager().executePendingTransactions();
        GridView icons = activity.findViewById(R.id.savings_goal_icon_grid);
        assertEquals("Terug", activity.findViewById(R.id.up).getContentDescription());
        // The position passed is the enum ordinal, so grid order is taken to follow GoalIcon's
        // declaration order; CAR replaces HOLIDAY.
        icons.performItemClick(null, GoalIcon.CAR.ordinal(), 0);
        activity.getSupportFragmentManager().executePendingTransactions();

        ((EditText) activity.findViewById(R.id.savings_goal_amount)).setText("250,00");
        // The amount was typed with a comma as decimal separator, "250,00", and is expected to
        // parse to 250.00 on save.
        activity.findViewById(R.id.savings_goal_save).performClick();
        // getLatestDialog returns the most recently shown dialog, here the save confirmation.
        AlertDialog confirm = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs anything the click posted to the main thread before the
        // amount is checked.
        shadowOf(Looper.getMainLooper()).idle();

        // The typed 250.00 replaces the earlier 100.00 instead of adding to it, and the 400.00
        // passed to updateAmount does not show up in the result.
        assertEquals(new BigDecimal("250.00"), goal.currentAmount);
        SavingsGoalFragment form = (SavingsGoalFragment) activity.getFragmentStack().findFragmentByTag("SAVINGS_GOAL_FRAGMENT");
        // The form fragment is still added after the confirmed save.
        assertTrue(form.isAdded());
    }

    // A new goal has no name yet, so saving asks for it first; a lone comma is no amount.
    @Test
    public void newGoalIsNamedBeforeItsAmountIsConfirmed() {
        TestSessions.install((proxy, method, args) -> null);
        TransactionsActivity transactions = Robolectric.buildActivity(TransactionsActivity.class).create().get();
        // An int id with a null amount; no goal was registered in this test, so the screen opens
        // without a name.
        transactions.updateAmount(3, null);
        SavingsGoalActivity activity = Robolectric.buildActivity(SavingsGoalActivity.class,
                shadowOf(transactions).getNextStartedActivity()).setup().get();
        ((EditText) activity.findViewById(R.id.savings_goal_amount)).setText(",");
        // A lone comma is the amount; the confirmation below shows a formatted zero, so it counts
        // as no amount.
        activity.findViewById(R.id.savings_goal_save).performClick();
        // This first dialog asks for the name, and its view is the EditText that receives "Auto".
        AlertDialog name = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("Annuleren", name.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        ((EditText) shadowOf(name).getView()).setText("Auto");
        name.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Now that the goal has a name, a second save goes straight to the confirmation.
        activity.findViewById(R.id.savings_goal_save).performClick();
        AlertDialog confirm = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // The expected message is built from the same string resource with a formatted zero and
        // the name, so the check does not hang on the exact wording.
        assertEquals(activity.getString(R.string.savings_goal_confirm, DutchTextFormatter.formatAmount(BigDecimal.ZERO, true, true),
                "Auto"), shadowOf(confirm).getMessage().toString());
    }
}
