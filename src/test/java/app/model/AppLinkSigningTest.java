/*
 * Checks the signing app link path. The splash activity reads actionid and challenge from an https
 * link, starts AuthenticationActivity with both in a fresh task and finishes. That activity then
 * passes both to the session's read call, which the test records through the handler it installs.
 */
package app.model;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

import nl.sydatro.bankieren.unbranded.activity.shared.AppLinkSigningSplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

// A signing app link hands its action id and challenge to authentication, which asks the session for the
// action; the session's answer comes back as a broadcast whose action names are hidden.
@RunWith(RobolectricTestRunner.class)
@Config(application = BehindCheckApplication.class)
public class AppLinkSigningTest {

    @Test
    public void linkIsHandedOnAndItsActionRequested() throws Exception {
        MarketingApplication app = (MarketingApplication) RuntimeEnvironment.getApplication();
        List<Object[]> requests = new ArrayList<>();
        // The handler returns null for every session method and keeps the arguments of each read
        // call, so requests holds one array per read.
        TestSessions.install((proxy, method, args) -> {
            if (method.getName().equals("read")) {
                requests.add(args);
            }
            return null;
        });
        app.acquire();

        // Both query parameters are present over https; the extras asserted below are exactly
        // their values.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://bank.example/sign?actionid=A-42&challenge=c0ffee"));
        AppLinkSigningSplashActivity splash = Robolectric.buildActivity(AppLinkSigningSplashActivity.class, link).create().get();
        Intent next = shadowOf((Application) app).getNextStartedActivity();
        assertEquals(AuthenticationActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("A-42", next.getStringExtra("ACTION_ID_EXTRA"));
        assertEquals("c0ffee", next.getStringExtra("CHALLENGE_EXTRA"));
        // Flags must equal NEW_TASK | CLEAR_TASK exactly, so any extra flag set on the intent
        // fails this assertion.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, next.getFlags());
        assertTrue(splash.isFinishing());

        // Only create runs for the authentication activity, and that alone must issue exactly one
        // read, with the action id before the challenge.
        Robolectric.buildActivity(AuthenticationActivity.class, next).create();
        assertEquals(1, requests.size());
        assertArrayEquals(new Object[] {"A-42", "c0ffee"}, requests.get(0));
    }

    @Test
    public void linkWithoutChallengeOrHttpsStartsNothing() {
        // Each link breaks one requirement: the first has no challenge and the second uses http,
        // so either one alone must stop the splash.
        for (String data : new String[] {"https://bank.example/sign?actionid=A-42",
                "http://bank.example/sign?actionid=A-42&challenge=c0ffee"}) {
            Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse(data));
            AppLinkSigningSplashActivity splash = Robolectric.buildActivity(AppLinkSigningSplashActivity.class, link).create().get();
            // getNextStartedActivity returns null when nothing was started, so this proves no
            // activity was launched even though the splash finishes.
            assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
            assertTrue(splash.isFinishing());
        }
    }
}
