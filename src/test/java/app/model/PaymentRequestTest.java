package app.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs 4.9/4.10: a new payment request opens on its amount screen; when it is done, the request list opens,
 * scrolled to the payment requests, above the screens before it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BehindCheckApplication.class)
public class PaymentRequestTest {

    @Test
    public void doneLeadsToTheRequestList() {
        Intent start = new Intent(RuntimeEnvironment.getApplication(), PaymentActivity2.class);
        PaymentActivity2 activity = Robolectric.buildActivity(PaymentActivity2.class, start).setup().get();
        assertTrue(activity.getCurrentFragment() instanceof PaymentRequestFragment2);

        activity.onDoneSelected();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PaymentRequestListActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("EXTRA_SCROLL_TO_PAYMENT_REQUESTS", false));
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);
        assertTrue(activity.isFinishing());
    }
}
