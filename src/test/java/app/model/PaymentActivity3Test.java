/*
 * Creates PaymentActivity3 under a session proxy that returns null for every call, lets its start
 * throw ArrayIndexOutOfBoundsException and then drives the activity's callbacks directly. Each
 * callback should start one activity, and the test reads them back from Robolectric's shadow: two
 * started for a result with their request codes, then one plain start for the pending-payment
 * tabs.
 */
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
import org.robolectric.shadows.ShadowActivity;

/**
 * The transfer tab shows the payment form, which stops at its hidden argument names as it is created; the
 * counterparty opens the address book for a result, the scan button the acceptgiro scanner, and the pending payments
 * open their own tabs.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BehindCheckApplication.class)
public class PaymentActivity3Test {

    @Test
    public void formOpensAddressBookScannerAndPendingTabs() throws Exception {
        TestSessions.install((proxy, method, args) -> null);
        // Create succeeds; only start is expected to throw.
        ActivityController<PaymentActivity3> controller = Robolectric.buildActivity(PaymentActivity3.class).create();
        try {
            controller.start();
            fail("the form's arguments are read under hidden names");
        } catch (ArrayIndexOutOfBoundsException expected) {
        }
        PaymentActivity3 activity = controller.get();
        // The transfer form fragment is already the first fragment when start fails.
        assertTrue(activity.getSupportFragmentManager().getFragments().get(0) instanceof TransferFormFragment);

        // Account ref 4 and the account number should reach the address-book screen as extras,
        // under request code 5.
        activity.onAccountClicked(4, "NL91ABNA0417164300");
        ShadowActivity.IntentForResult book = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(5, book.requestCode);
        assertEquals(AccountEditActivity.class.getName(), book.intent.getComponent().getClassName());
        assertEquals("NL91ABNA0417164300", book.intent.getStringExtra("EXTRA_ACCOUNT_NUMBER"));
        assertEquals(4, book.intent.getIntExtra("EXTRA_DEBIT_ACCOUNT_REF", 0));

        // The scanner is started for a result with request code 0.
        activity.openAcceptgiroScan();
        ShadowActivity.IntentForResult scan = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(0, scan.requestCode);
        assertEquals(AcceptgiroScanActivity.class.getName(), scan.intent.getComponent().getClassName());

        // Passing true reports that pending payments exist, which the tabs screen receives as a
        // boolean extra.
        activity.onSelectionChanged(true);
        Intent tabs = shadowOf(activity).getNextStartedActivity();
        assertEquals(PaymentTabsActivity.class.getName(), tabs.getComponent().getClassName());
        assertTrue(tabs.getBooleanExtra("EXTRA_PENDING_PAYMENTS_AVAILABLE", false));
    }
}
