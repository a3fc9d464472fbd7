/*
 * Builds SentPaymentsActivity for account 3, payment set S1 and sequence 7. It then checks the
 * listing fragment, the transfer intent a payment option starts, and the result that back returns.
 * start() is expected to throw ArrayIndexOutOfBoundsException. After catching it, the test goes on
 * with the activity that create() produced.
 */
package app.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * The sent payments of a direct debit are listed (the list stops at its hidden broadcast actions as its view
 * is made); a payment option opens the transfer form for it, and back reports the last-seen position.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BehindCheckApplication.class)
public class SentPaymentsActivityTest {

    @Test
    public void listOpensTransferAndBackReportsPosition() throws Exception {
        // install also returns the application, which serves as the intent's context.
        MarketingApplication app = TestSessions.install((proxy, method, args) -> null);
        Intent intent = new Intent(app, SentPaymentsActivity.class).putExtra("EXTRA_ACCOUNT_REFERENCE", 3)
                .putExtra("EXTRA_SET_NUMBER", "S1").putExtra("EXTRA_SEQUENCE_NUMBER", "7");
        // Only create runs here, so the expected failure of start can be caught on its own.
        ActivityController<SentPaymentsActivity> controller = Robolectric.buildActivity(SentPaymentsActivity.class, intent).create();
        try {
            controller.start();
            // Reaching fail means start returned normally, which fails the test.
            fail("the list's broadcast actions are hidden strings");
        } catch (ArrayIndexOutOfBoundsException expected) {
        }
        SentPaymentsActivity activity = controller.get();
        // The listing fragment is attached during create, before the failing start.
        assertTrue(activity.getSupportFragmentManager().getFragments().get(0) instanceof TransactionListFragment3);
        assertNotNull(((android.widget.ImageButton) activity.findViewById(R.id.dialog_next)).getDrawable());

        // The arguments mirror the launch extras; they come back on the transfer intent, with the
        // account as EXTRA_DEBIT_ACCOUNT_REF.
        activity.onPaymentOptionSelected("S1", "7", 3);
        Intent transfer = shadowOf(activity).getNextStartedActivity();
        assertEquals(TransferActivity.class.getName(), transfer.getComponent().getClassName());
        assertEquals("S1", transfer.getStringExtra("EXTRA_SET_NUMBER"));
        assertEquals("7", transfer.getStringExtra("EXTRA_SEQUENCE_NUMBER"));
        assertEquals(3, transfer.getIntExtra("EXTRA_DEBIT_ACCOUNT_REF", 0));
        // The transfer is told to skip its confirmation when the user goes back.
        assertTrue(transfer.getBooleanExtra("EXTRA_SKIP_CONFIRMATION_ON_BACK", false));

        // Position 5 and the true flag are kept and returned on back as EXTRA_POSITION and
        // EXTRA_MORE_AVAILABLE; the false argument does not appear in the result checked.
        activity.onTransactionSelected(5, true, false);
        activity.onBackPressed();
        // Back finishes with RESULT_OK, not a cancel.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(5, shadowOf(activity).getResultIntent().getIntExtra("EXTRA_POSITION", 0));
        assertTrue(shadowOf(activity).getResultIntent().getBooleanExtra("EXTRA_MORE_AVAILABLE", false));
    }
}
