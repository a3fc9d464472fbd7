/*
 * Covers both steps of the contact-settings link. SettingsLauncherActivity confirms and starts
 * AccountActions with a navigate-to extra. AccountActions built with that extra shows its overview
 * and then throws on resume. session() installs a recording proxy that logs each call's name, plus
 * its first argument in parentheses when there is one. It answers getTransitioning with a feature
 * manager and getSettings or getChatSettings with the settings. Both tests call session() before
 * building their activity.
 */
package app.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.Button;

import java.util.ArrayList;
import java.util.List;

import nl.snsbank.snsbankieren.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * The contact-settings link asks for confirmation, then opens the settings hub
 * (AccountActions) at the contact settings. The hub shows its overview; its resume stops at the
 * hidden actions of its receiver, before it opens the screen the link asked for.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BehindCheckApplication.class)
public class SettingsLinkTest {

    private List<String> session() throws Exception {
        List<String> calls = new ArrayList<>();
        MarketingApplication app = (MarketingApplication) RuntimeEnvironment.getApplication();
        ChatSettings settings = new ChatSettings(app, new LocaleContextWrapper(app) { });
        DynamicFeatureManager features = new DynamicFeatureManager(app, settings);
        TestSessions.install((proxy, method, args) -> {
            // Only args[0] is recorded, so a call with more arguments logs just the first, for
            // example "setConfirmed(true)".
            calls.add(method.getName() + (args == null ? "" : "(" + args[0] + ")"));
            if (method.getName().equals("getTransitioning")) {
                return features;
            }
            // Any other method returns null.
            return method.getName().equals("getSettings") || method.getName().equals("getChatSettings") ? settings : null;
        });
        return calls;
    }

    @Test
    public void confirmingTheLinkOpensTheContactSettingsOfTheHub() throws Exception {
        List<String> calls = session();
        SettingsLauncherActivity launcher = Robolectric.buildActivity(SettingsLauncherActivity.class).setup().get();
        // The button reads as the confirm label before it is clicked.
        assertEquals("Bevestigen", ((Button) launcher.findViewById(R.id.button)).getText().toString());
        launcher.findViewById(R.id.button).performClick();

        // Confirming reports true to the session before the hub is started.
        assertTrue(calls.contains("setConfirmed(true)"));
        Intent next = shadowOf(launcher).getNextStartedActivity();
        assertEquals(AccountActions.class.getName(), next.getComponent().getClassName());
        // The extra names the screen the hub should open.
        assertEquals("SHOW_CONTACT_SETTINGS", next.getStringExtra("EXTRA_NAVIGATE_TO_FRAGMENT"));
        // The launcher finishes itself once the hub is started.
        assertTrue(launcher.isFinishing());
    }

    @Test
    public void theHubShowsItsOverviewAndStopsAtItsHiddenActions() throws Exception {
        session();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AccountActions.class)
                .putExtra("EXTRA_NAVIGATE_TO_FRAGMENT", "SHOW_CONTACT_SETTINGS");
        // Only create and start run here, so the resume failure can be asserted on its own.
        ActivityController<AccountActions> hub = Robolectric.buildActivity(AccountActions.class, intent).create().start();

        // The overview fills the left content container before resume.
        assertTrue(hub.get().getSupportFragmentManager().findFragmentById(R.id.content_left) instanceof SettingsOverviewFragment2);
        // resume throws ExceptionInInitializerError, the error raised when a class's static
        // initialization fails.
        assertThrows(ExceptionInInitializerError.class, hub::resume);
    }
}
