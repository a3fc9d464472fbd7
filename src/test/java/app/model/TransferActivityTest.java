package app.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * A sent payment opened from the list gets its payment dialog; the screen then listens for the session's
 * transfer events, whose actions are hidden strings, so it stops in onCreate (and the dialog at its own signing
 * actions). Once the transfer is done it returns to the transfer tab.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BehindCheckApplication.class)
public class TransferActivityTest {

    @Test
    public void sentPaymentGetsItsDialogAndDoneReturnsToTransferTab() throws Exception {
        MarketingApplication app = TestSessions.install((proxy, method, args) -> null);
        Intent intent = new Intent(app, TransferActivity.class).putExtra("EXTRA_SET_NUMBER", "S1")
                .putExtra("EXTRA_SEQUENCE_NUMBER", "7").putExtra("EXTRA_DEBIT_ACCOUNT_REF", 3)
                .putExtra("EXTRA_SKIP_CONFIRMATION_ON_BACK", true);
        ActivityController<TransferActivity> controller = Robolectric.buildActivity(TransferActivity.class, intent);
        try {
            controller.create();
            fail("the transfer event actions are hidden strings");
        } catch (ArrayIndexOutOfBoundsException expected) {
        }
        TransferActivity activity = controller.get();
        try {
            activity.getSupportFragmentManager().executePendingTransactions();
            fail("the dialog's signing receiver listens for hidden actions");
        } catch (ArrayIndexOutOfBoundsException expected) {
        }
        assertTrue(activity.getSupportFragmentManager().getFragments().get(0) instanceof PaymentDialog);
        activity.previousActivityCompleted();
        Intent tab = shadowOf(activity).getNextStartedActivity();
        assertEquals(PaymentActivity3.class.getName(), tab.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, tab.getFlags());
    }
}
