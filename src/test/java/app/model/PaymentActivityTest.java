package app.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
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

/**
 * A chosen account opens the payments app to choose the card's PIN, and its answer is kept for the
 * enrolment. The screen's own broadcast actions are hidden strings, so its start stops there, as the code does.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BehindCheckApplication.class)
public class PaymentActivityTest {

    @Test
    public void chosenAccountAsksThePaymentsAppForAPin() {
        ActivityController<PaymentActivity> controller = Robolectric.buildActivity(PaymentActivity.class);
        try {
            controller.create();
            fail("the broadcast actions are hidden strings");
        } catch (ArrayIndexOutOfBoundsException expected) {
        }
        PaymentActivity activity = controller.get();
        // The account list was put up before the hidden names were read.
        activity.getSupportFragmentManager().executePendingTransactions();
        assertTrue(activity.getSupportFragmentManager().getFragments().get(0) instanceof AccountCursorHandler);

        activity.onAccountBound(7, "Huishouden", "NL91ABNA0417164300", "€ 120,00");
        Intent pin = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals("com.example.payments.actions.CHOOSE_PINCODE", pin.getAction());
        assertEquals("com.example.payments", pin.getPackage());
        assertEquals("Huishouden", pin.getStringExtra("ACCOUNT_NAME_EXTRA"));
        assertEquals("NL91ABNA0417164300", pin.getStringExtra("ACCOUNT_NUMBER_EXTRA"));
        // While the payments app is open, returning needs no new login.
        assertFalse(activity.requiresSession());

        Intent result = new Intent().putExtra("CLOUD_ID_EXTRA", "c1").putExtra("PAYMENT_SCHEME_EXTRA", 2);
        activity.onActivityResult(1, Activity.RESULT_OK, result);
        assertTrue(activity.requiresSession());
        Bundle state = new Bundle();
        activity.onSaveInstanceState(state);
        assertEquals(7, state.getInt("ACCOUNT_REF_EXTRA"));
    }
}
