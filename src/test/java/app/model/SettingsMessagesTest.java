package app.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import nl.snsbank.snsbankieren.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Job 7.1, the settings hub's Messages row: for an account without alerts it opens the message settings while the
 * message centre is switched on, else the alert settings. The Contact and Documenten rows load their pages.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BehindCheckApplication.class)
public class SettingsMessagesTest {

    private ScreenFragment click(int row, boolean messageCentre) {
        MarketingApplication app = (MarketingApplication) RuntimeEnvironment.getApplication();
        ChatSettings settings = new ChatSettings(app, new LocaleContextWrapper(app) { });
        DynamicFeatureManager features = new DynamicFeatureManager(app, settings);
        AccountData account = new AccountData(app, new AccountKey());
        TestSessions.install((proxy, method, args) -> method.getName().equals("getTransitioning") ? features
                : method.getName().equals("getAccountData") ? account
                : method.getName().endsWith("Settings") ? settings : null);
        app.getSharedPreferences("feature_switches", 0).edit().putBoolean("BERICHTENCENTRUM", messageCentre).commit();

        AccountActions hub = Robolectric.buildActivity(AccountActions.class).create().start().get();
        hub.findViewById(row).performClick();
        hub.getSupportFragmentManager().executePendingTransactions();
        return hub.getCurrentFragment();
    }

    @Test
    public void theMessagesRowOpensTheMessageSettingsOrTheAlerts() {
        assertTrue(click(R.id.fragment_settings_overview_messages, true) instanceof SettingsFragment3);
        assertTrue(click(R.id.fragment_settings_overview_messages, false) instanceof AlertSettingsFragment);
    }

    @Test
    public void theContactAndDocumentsRowsLoadTheirPages() {
        WebView contact = (WebView) click(R.id.fragment_settings_contact_information, true).requireView();
        assertEquals("https://bank.example/app/contactgegevens", shadowOf(contact).getLastLoadedUrl());
        WebView manuals = (WebView) click(R.id.fragment_settings_documents, true).requireView();
        assertEquals("https://bank.example/app/handleidingen", shadowOf(manuals).getLastLoadedUrl());
    }
}
