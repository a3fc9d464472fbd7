/*
 * Hosts RecurringTransferFragment in a bare activity and drives its execution-count picker through
 * the static onNroTimesPicked. It checks the count text and the end date that the count derives
 * from the value date and the monthly period. It then checks that the schedule rows stay hidden
 * until the recurring switch is turned on.
 */
package app.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.widget.TextView;

import java.util.Calendar;

import nl.snsbank.snsbankieren.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The recurring transfer rows: a number of executions sets the end date that many periods after the value date. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BehindCheckApplication.class)
public class RecurringTransferTest {

    /**
     * An empty BaseActivity subclass, there only to host the fragment.
     */
    public static class Host extends BaseActivity {
    }

    @Test
    public void executionCountMovesTheEndDateAndZeroMeansUnlimited() {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        RecurringTransferFragment fragment = new RecurringTransferFragment();
        Bundle args = new Bundle();
        args.putParcelable("PAYMENT_ARGUMENT", new PendingPayment());
        fragment.setArguments(args);
        // commitNow attaches the fragment synchronously, so its views exist before the spinner is
        // touched.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // Spinner positions follow SubscriptionPeriod's declaration order, so the enum's ordinal
        // selects monthly.
        fragment.periodSpinner.setSelection(SubscriptionPeriod.MONTHLY.ordinal());
        // Lets the spinner's selection callback run before a count is picked.
        shadowOf(Looper.getMainLooper()).idle();

        RecurringTransferFragment.onNroTimesPicked(fragment, 3);
        // Three monthly executions put the end date three months after the value date; a value
        // date on the 10th gives an end on the 10th, three months on.
        Calendar expected = (Calendar) fragment.valueDateRow.date.clone();
        expected.add(Calendar.MONTH, 3);
        assertEquals("3", fragment.nroTimesText.getText().toString());
        // Only day of year and year are compared, so time of day does not affect the result.
        assertEquals(expected.get(Calendar.DAY_OF_YEAR), fragment.endDateRow.date.get(Calendar.DAY_OF_YEAR));
        assertEquals(expected.get(Calendar.YEAR), fragment.endDateRow.date.get(Calendar.YEAR));

        RecurringTransferFragment.onNroTimesPicked(fragment, 0);
        assertEquals("Onbeperkt", fragment.nroTimesText.getText().toString());
        // A count of zero sets the end date back to the row's default.
        assertEquals(fragment.endDateRow.defaultDate, fragment.endDateRow.date);

        // The schedule's rows show, each under its name, only once the transfer is made recurring.
        assertFalse(fragment.endDateRow.isShown());
        fragment.recurringSwitch.setChecked(true);
        assertTrue(fragment.endDateRow.isShown());
        assertEquals("Einddatum", ((TextView) fragment.endDateRow.findViewById(R.id.view_label)).getText().toString());
    }
}
