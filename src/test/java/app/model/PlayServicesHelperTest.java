/*
 * Checks PlayServicesHelper under Robolectric in two ways: the availability check on a device
 * without the services package, and the intent that getErrorResolutionIntent builds for an error
 * code and a tag. Code 2 gives a store link, code 3 an app-details settings screen, and code 9
 * null.
 */
package app.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The Play services check and the intents that resolve its errors. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PlayServicesHelperTest {
    /**
     * The Robolectric application, so getPackageName below returns that application's package.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    private final PlayServicesHelper helper = PlayServicesHelper.getInstance();

    /**
     * Any nonzero result passes, so the test does not fix which error code comes back.
     */
    @Test
    public void missingServicesAreNotReportedAsAvailable() {
        // no Play services package is installed on the test device
        assertNotEquals(0, helper.isGooglePlayServicesAvailable(context));
    }

    @Test
    public void missingOrOutdatedServicesOpenTheirStorePage() {
        // The tag "dlg" appears again inside the pcampaignid parameter that is asserted below.
        Intent intent = helper.getErrorResolutionIntent(context, 2, "dlg");
        Uri uri = intent.getData();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("com.android.vending", intent.getPackage());
        assertEquals("market", uri.getScheme());
        assertEquals("com.google.android.gms", uri.getQueryParameter("id"));
        // The campaign id joins four parts with dashes: a fixed prefix, the tag, this app's
        // package name and a trailing 0.
        assertEquals("gcore_12451000-dlg-" + context.getPackageName() + "-0", uri.getQueryParameter("pcampaignid"));
    }

    @Test
    public void disabledServicesOpenTheirSettingsAndOtherCodesHaveNoIntent() {
        // The tag is null here, and the settings intent carries no campaign parameter, so the null
        // causes no failure.
        Intent intent = helper.getErrorResolutionIntent(context, 3, null);
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", intent.getAction());
        assertEquals("package:com.google.android.gms", intent.getDataString());
        // Code 9 has no resolution, so the helper returns null instead of an intent.
        assertNull(helper.getErrorResolutionIntent(context, 9, null));
    }
}
