/*
 * Builds the PSD2 authorization activity from a redirect URI and a bank record. One test checks
 * that starting it fails inside its status fragment; the other checks that back leaves for the
 * main screen.
 */
package app.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

// The PSD2 redirect opens the status screen; back returns to the main screen.
@RunWith(RobolectricTestRunner.class)
@Config(application = BehindCheckApplication.class)
public class Psd2AuthorizationTest {

    /**
     * Only create runs here, so each test decides whether start follows. The URI's state s1 is the
     * same as the bank record's last argument.
     */
    private static ActivityController<Psd2AuthorizationActivity> open() {
        Intent intent = new Intent()
                .putExtra("EXTRA_PSD2_AUTHORIZATION", new AuthRedirect(Uri.parse("app://psd2?state=s1&code=c1")))
                .putExtra("EXTRA_PSD2_AUTHORIZATION_STATE", new BankInfo("BANKNL2A", "Bank", "provider", "s1"));
        return Robolectric.buildActivity(Psd2AuthorizationActivity.class, intent).create();
    }

    @Test
    public void statusScreenStopsAtItsHiddenActionNames() {
        ActivityController<Psd2AuthorizationActivity> controller = open();
        // With try and fail, the test passes only when start throws
        // ArrayIndexOutOfBoundsException; any other exception escapes and fails it.
        try {
            controller.start();
            fail();
        } catch (ArrayIndexOutOfBoundsException e) {
            // Psd2StatusFragment.onCreate decodes the actions it listens for from a table the code keeps empty
        }
    }

    @Test
    public void backReturnsToTheMainScreen() {
        // The activity is never started, so back is pressed on a screen that has only been
        // created.
        Psd2AuthorizationActivity activity = open().get();
        activity.onBackPressed();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // CLEAR_TOP is checked as a single bit, so other flags on the intent do not matter.
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertTrue(activity.isFinishing());
    }
}
