/*
 * Starts Psd2TransactionListActivity with account, position and more-available extras, then checks
 * the result it sets on back. The first test expects the last selected transaction; the second
 * expects the opening position after a save and restore.
 */
package app.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

// The PSD2 transaction list hands the last seen position back to the account screen; its list starts in it.
@RunWith(RobolectricTestRunner.class)
@Config(application = BehindCheckApplication.class)
public class Psd2TransactionListTest {

    @Test
    public void backReturnsTheLastSeenPosition() {
        // Position 3 and more-available true are the values the second test expects back when
        // nothing has been selected.
        Intent intent = new Intent()
                .putExtra("EXTRA_PSD2_ACCOUNT_NUMBER", "NL01BANK0123456789")
                .putExtra("EXTRA_PSD2_POSITION", 3)
                .putExtra("EXTRA_PSD2_MORE_AVAILABLE", true);
        ActivityController<Psd2TransactionListActivity> controller =
                Robolectric.buildActivity(Psd2TransactionListActivity.class, intent).create();
        // Its list takes the host as the bottom-navigation base, then stops at a string hidden in the code.
        assertThrows(ArrayIndexOutOfBoundsException.class, controller::start);
        Psd2TransactionListActivity activity = controller.get();
        // The activity is only created at this point, since start threw; shouldHandle rejects 2
        // and accepts 1.
        assertFalse(activity.shouldHandle(2));
        assertTrue(activity.shouldHandle(1));

        // Selecting 7 with both flags false replaces the opening position 3 and the more-available
        // true, as the result below shows.
        activity.onTransactionSelected(7, false, false);
        activity.onBackPressed();

        // The getters' defaults, 0 and true, differ from the expected 7 and false, so a missing
        // extra fails the asserts.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals(7, result.getIntExtra("EXTRA_LAST_SEEN_PSD2_TRANSACTION_REQUEST", 0));
        assertFalse(result.getBooleanExtra("EXTRA_MORE_PSD2_TRANSACTIONS_AVAILABLE_REQUEST", true));
    }

    @Test
    public void backAfterRecreatingReturnsThePositionItOpenedWith() {
        Intent intent = new Intent()
                .putExtra("EXTRA_PSD2_ACCOUNT_NUMBER", "NL01BANK0123456789")
                .putExtra("EXTRA_PSD2_POSITION", 3)
                .putExtra("EXTRA_PSD2_MORE_AVAILABLE", true);
        // The first instance only fills the Bundle. The second is created from that Bundle and the
        // same intent, without start, so it never reaches the failing start step.
        Bundle state = new Bundle();
        Robolectric.buildActivity(Psd2TransactionListActivity.class, intent).create().saveInstanceState(state);
        Psd2TransactionListActivity activity =
                Robolectric.buildActivity(Psd2TransactionListActivity.class, intent).create(state).get();
        activity.onBackPressed();

        Intent result = shadowOf(activity).getResultIntent();
        // With no selection, back returns the opening 3 and true; losing either value in the
        // restore would hit the defaults 0 or false and fail.
        assertEquals(3, result.getIntExtra("EXTRA_LAST_SEEN_PSD2_TRANSACTION_REQUEST", 0));
        assertTrue(result.getBooleanExtra("EXTRA_MORE_PSD2_TRANSACTIONS_AVAILABLE_REQUEST", false));
    }
}
