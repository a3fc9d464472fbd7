/*
 * Tests tab switching and app link routing against an empty Host subclass of BottomNavActivity and
 * against MainActivity. Sessions come from TestSessions.install, a proxy whose handler picks each
 * method's return value. Results are read from the next started intent and from whether the
 * current activity is finishing. Each tab's item id is its NavSection ordinal.
 */
package app.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import nl.snsbank.snsbankieren.R;

/**
 * The bottom navigation: the tab screens show the bar, where choosing a tab opens its screen; app:// links in web
 * pages switch to a tab; the contact settings link opens the settings tab on that screen above the page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BehindCheckApplication.class)
public class BottomNavigationTest {

    /**
     * The empty subclass gives Robolectric a concrete activity that carries only
     * BottomNavActivity's behaviour.
     */
    public static class Host extends BottomNavActivity {
    }

    @Test
    public void appLinksOpenTheirTab() throws Exception {
        MarketingApplication app = (MarketingApplication) RuntimeEnvironment.getApplication();
        ChatSettings settings = new ChatSettings(app, new LocaleContextWrapper(app) { });
        // The proxy answers getSettings with a real ChatSettings and returns null for every other
        // method, so routing sees these settings and no other session data.
        TestSessions.install((proxy, method, args) -> method.getName().equals("getSettings") ? settings : null);
        Host host = Robolectric.buildActivity(Host.class).create().get();

        assertTrue(BankingUriRouter.isAppUri("app://banking/help"));
        assertFalse(BankingUriRouter.isAppUri("https://banking/help"));
        BankingUriRouter.route(host, "app://banking/transfer"); // payments are off
        assertNull(shadowOf(host).getNextStartedActivity());

        BankingUriRouter.route(host, "app://banking/settings/contactInformation");
        Intent contact = shadowOf(host).getNextStartedActivity();
        assertEquals(AccountActions.class.getName(), contact.getComponent().getClassName());
        assertEquals("SHOW_CONTACT_SETTINGS", contact.getStringExtra("EXTRA_NAVIGATE_TO_FRAGMENT"));
        // The contact settings link leaves the host running beneath its screen, while the help
        // link below replaces the host.
        assertFalse(host.isFinishing());

        BankingUriRouter.route(host, "app://banking/help");
        assertEquals(HelpActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        assertTrue(host.isFinishing());
    }

    @Test
    public void choosingATabStartsItsScreen() {
        // Every boolean session query answers false and everything else null. With these answers
        // the Host hides its bar, while MainActivity still shows it with the overview item
        // selected.
        TestSessions.install((proxy, method, args) -> method.getReturnType() == boolean.class ? false : null);
        assertEquals(View.GONE, Robolectric.buildActivity(Host.class).create().get().findViewById(R.id.bottom_navigation).getVisibility());
        MainActivity overview = Robolectric.buildActivity(MainActivity.class).create().get();
        BottomNavigationView bar = overview.findViewById(R.id.bottom_navigation);
        assertEquals(NavSection.OVERVIEW.ordinal(), bar.getSelectedItemId());

        // Choosing the tab already shown starts nothing and keeps the activity open; choosing
        // another tab starts that tab's screen and finishes the current one.
        bar.findViewById(NavSection.OVERVIEW.ordinal()).performClick();
        assertNull(shadowOf(overview).getNextStartedActivity());
        assertFalse(overview.isFinishing());
        bar.findViewById(NavSection.MESSAGES.ordinal()).performClick();
        assertEquals(MessagesActivity.class.getName(), shadowOf(overview).getNextStartedActivity().getComponent().getClassName());
        assertTrue(overview.isFinishing());
    }

    @Test
    public void tabLabelNamesItsSection() {
        TabInfo tab = new TabInfo();
        tab.label = RuntimeEnvironment.getApplication().getString(R.string.nav_reader_title_text_messages);
        assertEquals(NavSection.MESSAGES, NavSection.fromTab(RuntimeEnvironment.getApplication(), tab));
        // A label that matches no section's string falls back to OVERVIEW rather than null.
        tab.label = "?";
        assertEquals(NavSection.OVERVIEW, NavSection.fromTab(RuntimeEnvironment.getApplication(), tab));
    }
}
