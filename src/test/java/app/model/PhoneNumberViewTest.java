package app.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Job 11.3: the help screen's phone row dials the bank; a device that can't call shows a row that
 * does nothing.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BehindCheckApplication.class)
public class PhoneNumberViewTest {

    @Test
    public void rowDialsItsNumberOnlyWhereCallsArePossible() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TelephonyManager telephony = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(telephony).setPhoneType(TelephonyManager.PHONE_TYPE_GSM);
        PhoneNumberView row = new PhoneNumberView(activity);
        row.setTelephoneNumber("0301234567");
        assertTrue(row.isClickable());
        row.performAction();
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, dial.getAction());
        assertEquals("tel:0301234567", dial.getDataString());

        shadowOf(telephony).setPhoneType(TelephonyManager.PHONE_TYPE_NONE);
        PhoneNumberView noPhone = new PhoneNumberView(activity);
        assertFalse(noPhone.isClickable());
        noPhone.performAction();
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
