/*
 * Starts PaymentRequestLoginActivity with a pending payment and the before-login flag, then checks
 * the fragment it shows, its title and tab state, and where back leads. The payment goes in as a
 * Parcelable extra and is expected to arrive unchanged in the first fragment's arguments.
 */
package app.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import java.math.BigDecimal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * A payment request from a link opens its payment screen outside the tabs; when it came in before log-in,
 * back leads to the log-in start instead of the screen below.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BehindCheckApplication.class)
public class PaymentRequestLoginTest {

    @Test
    public void requestBeforeLoginShowsItsPaymentAndBackGoesToTheStart() {
        PendingPayment request = new PendingPayment();
        // Only amount and description are set; the description is what the check below compares.
        request.amount = new BigDecimal("12.50");
        request.description = "Etentje";
        Intent start = new Intent(RuntimeEnvironment.getApplication(), PaymentRequestLoginActivity.class)
                .putExtra("EXTRA_PAYMENT_REQUEST_BEFORE_LOGIN", true)
                .putExtra("ACTION_PENDING_PAYMENT", request);
        PaymentRequestLoginActivity activity = Robolectric.buildActivity(PaymentRequestLoginActivity.class, start).create().get();

        // Running pending transactions first makes sure the payment fragment has been added.
        activity.getSupportFragmentManager().executePendingTransactions();
        DeviceLogSession screen = (DeviceLogSession) activity.getSupportFragmentManager().getFragments().get(0);
        PendingPayment shown = screen.getArguments().getParcelable("ACTION_PENDING_PAYMENT");
        assertEquals("Etentje", shown.description);
        // The title is compared to a resource read by its raw id; it is optional, and no tab is
        // selected since the screen sits outside the tabs.
        assertEquals(activity.getString(2131886612), activity.getTitle().toString());
        assertTrue(activity.isTitleOptional());
        assertNull(activity.getCurrentTabId());

        // With the before-login flag set, back starts MainActivity and finishes this activity
        // instead of returning to the screen below.
        activity.onBackPressed();
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
