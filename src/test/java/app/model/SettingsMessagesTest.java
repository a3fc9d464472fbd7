package app.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import nl.snsbank.snsbankieren.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Job 7.1, the settings hub's Messages row: for an account without alerts it opens the message settings while the
 * message centre is switched on, else the alert settings. Issue 31: on a phone that screen takes the overview's place
 * until back.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BehindCheckApplication.class)
public class SettingsMessagesTest {

    private AccountActions clickMessages(boolean messageCentre) {
        MarketingApplication app = (MarketingApplication) RuntimeEnvironment.getApplication();
        ChatSettings settings = new ChatSettings(app, new LocaleContextWrapper(app) { });
        DynamicFeatureManager features = new DynamicFeatureManager(app, settings);
        AccountData account = new AccountData(app, new AccountKey());
        TestSessions.install((proxy, method, args) -> method.getName().equals("getTransitioning") ? features
                : method.getName().equals("getAccountData") ? account
                : method.getName().endsWith("Settings") ? settings : null);
        app.getSharedPreferences("feature_switches", 0).edit().putBoolean("BERICHTENCENTRUM", messageCentre).commit();

        AccountActions hub = Robolectric.buildActivity(AccountActions.class).create().start().get();
        hub.findViewById(R.id.fragment_settings_overview_messages).performClick();
        hub.getSupportFragmentManager().executePendingTransactions();
        return hub;
    }

    @Test
    public void theMessagesRowOpensTheMessageSettingsOrTheAlerts() {
        assertTrue(clickMessages(true).getCurrentFragment() instanceof SettingsFragment3);
        assertTrue(clickMessages(false).getCurrentFragment() instanceof AlertSettingsFragment);
    }

    @Test
    public void backFromTheRowsScreenShowsTheOverviewThenLeaves() {
        AccountActions hub = clickMessages(true);
        View overview = hub.findViewById(R.id.content_left);
        assertEquals(View.GONE, overview.getVisibility());
        hub.onBackPressed();
        assertNull(hub.getCurrentFragment());
        assertEquals(View.VISIBLE, overview.getVisibility());
        assertFalse(hub.isFinishing());
        hub.onBackPressed();
        assertTrue(hub.isFinishing());
    }
}
