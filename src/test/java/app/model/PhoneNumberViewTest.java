/*
 * customerServiceRow sets the shadow telephony manager's phone type. It then installs a test
 * session whose proxy answers getTransitioning with a DynamicFeatureManager and getSettings with
 * ChatSettings, builds HelpActivity, and returns the customer service row. One test uses a GSM
 * phone type, confirms the dialog and checks the tel: intent that follows; the other uses no phone
 * type and checks that the row can't be clicked.
 */
package app.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;

import nl.snsbank.snsbankieren.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * The help tab's customer service row dials the bank once the call is confirmed; on a device that can't
 * call, the row can't be clicked.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BehindCheckApplication.class)
public class PhoneNumberViewTest {

    private static View customerServiceRow(int phoneType) throws Exception {
        MarketingApplication app = (MarketingApplication) RuntimeEnvironment.getApplication();
        // The phone type is set before the activity is built, so it is in place when the help
        // screen's views are made.
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setPhoneType(phoneType);
        ChatSettings settings = new ChatSettings(app, new LocaleContextWrapper(app) { });
        DynamicFeatureManager features = new DynamicFeatureManager(app, settings);
        // The proxy answers only these two method names; any other method called through the
        // session returns null.
        TestSessions.install((proxy, method, args) -> method.getName().equals("getTransitioning") ? features
                : method.getName().equals("getSettings") ? settings : null);
        HelpActivity help = Robolectric.buildActivity(HelpActivity.class).setup().get();
        return help.findViewById(R.id.fragment_help_customerService);
    }

    @Test
    public void rowDialsTheBankAfterConfirming() throws Exception {
        View row = customerServiceRow(TelephonyManager.PHONE_TYPE_GSM);
        assertTrue(row.isClickable());
        row.performClick();
        // android.R.id.button1 is the dialog's positive button, which confirms the call.
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The started intent is read from the application's shadow, not from the activity's
        // shadow.
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, dial.getAction());
        // The expected data is "tel:" followed by the number string resource, read through the
        // row's own context.
        assertEquals("tel:" + row.getContext().getString(R.string.help_customer_service_phone_value), dial.getDataString());
    }

    @Test
    public void rowCannotBeClickedWithoutTelephony() throws Exception {
        assertFalse(customerServiceRow(TelephonyManager.PHONE_TYPE_NONE).isClickable());
    }
}
