/*
 * Opens TransactionsActivity for account reference 3 through create and start only. It checks that
 * the transactions tag holds an AccountTransactionsFragment, then calls openCategoryPicker and
 * reads the intent started for a result. The tab and refresh queries run before resume, because
 * the test expects resume and visible to throw ArrayIndexOutOfBoundsException from
 * TransactionsFragment.getReloadActions.
 */
package app.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

/**
 * An account's transactions open as tabs; a picked spending category opens the category's insight for
 * a result, and the third tab is never shown. Once shown, the transactions tab stops in onViewCreated at its
 * reload actions, whose names are hidden.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BehindCheckApplication.class)
public class TransactionsActivityTest {

    @Test
    public void accountTabsAndCategoryPicker() throws Exception {
        MarketingApplication app = TestSessions.install((proxy, method, args) -> null);

        Intent intent = new Intent(app, TransactionsActivity.class).putExtra("EXTRA_ACCOUNT_REF", 3);
        // Stopping at start keeps the activity short of resume, where the later failure is
        // expected. The pending transactions are flushed so the tagged fragment can be found.
        ActivityController<TransactionsActivity> controller =
                Robolectric.buildActivity(TransactionsActivity.class, intent).create().start();
        TransactionsActivity activity = controller.get();
        activity.getSupportFragmentManager().executePendingTransactions();
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("FRAGMENT_TAG_TRANSACTIONS")
                instanceof AccountTransactionsFragment);

        // Of the four arguments, 7 must arrive as EXTRA_CATEGORY_ID and -2 as EXTRA_DELTA on an
        // intent for SpendingInsightActivity, started with request code 1000.
        activity.openCategoryPicker(3, -2, 7, "Wonen");
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(1000, started.requestCode);
        assertEquals(SpendingInsightActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(7, started.intent.getIntExtra("EXTRA_CATEGORY_ID", 0));
        assertEquals(-2, started.intent.getIntExtra("EXTRA_DELTA", 0));

        assertTrue(activity.canRefresh());
        assertFalse(activity.shouldShowTab(2));
        assertTrue(activity.shouldShowTab(1));

        // Matching a frame by both method and class name ties the exception to
        // TransactionsFragment.getReloadActions rather than to any other index error during
        // resume.
        StackTraceElement[] stop = assertThrows(ArrayIndexOutOfBoundsException.class, () -> controller.resume().visible()).getStackTrace();
        assertTrue(Arrays.stream(stop).anyMatch(frame -> frame.getMethodName().equals("getReloadActions")
                && frame.getClassName().equals(TransactionsFragment.class.getName())));
    }
}
