package app.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import nl.snsbank.snsbankieren.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The settings hub's Messages row: for an account without alerts it opens the message settings while the
 * message centre is switched on, else the alert settings. The Contact and Documenten rows load their pages.
 * On a phone that screen takes the overview's place until back. The message settings show only their own rows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BehindCheckApplication.class)
public class SettingsMessagesTest {

    private boolean pinNavigation;
    private boolean biometrics;

    private AccountActions click(int row, boolean messageCentre) {
        MarketingApplication app = (MarketingApplication) RuntimeEnvironment.getApplication();
        ChatSettings settings = new ChatSettings(app, new LocaleContextWrapper(app) { });
        settings.pinNavigationEnabled = pinNavigation;
        settings.biometricsEnabled = biometrics;
        DynamicFeatureManager features = new DynamicFeatureManager(app, settings);
        AccountData account = new AccountData(app, new AccountKey());
        TestSessions.install((proxy, method, args) -> method.getName().equals("getTransitioning") ? features
                : method.getName().equals("getAccountData") ? account
                : method.getName().endsWith("Settings") ? settings : null);
        app.getSharedPreferences("feature_switches", 0).edit().putBoolean("BERICHTENCENTRUM", messageCentre).commit();

        AccountActions hub = Robolectric.buildActivity(AccountActions.class).create().start().postCreate(null).visible().get();
        hub.findViewById(row).performClick();
        hub.getSupportFragmentManager().executePendingTransactions();
        shadowOf(Looper.getMainLooper()).idle();
        return hub;
    }

    @Test
    public void theMessagesRowOpensTheMessageSettingsOrTheAlerts() {
        Fragment messages = click(R.id.fragment_settings_overview_messages, true).getCurrentFragment();
        assertTrue(messages instanceof SettingsFragment3);
        assertNull(messages.requireView().findViewById(R.id.fragment_settings_mobile_pincode));
        assertTrue(click(R.id.fragment_settings_overview_messages, false).getCurrentFragment() instanceof AlertSettingsFragment);
    }

    @Test
    public void theContactAndDocumentsRowsLoadTheirPages() {
        WebView contact = (WebView) click(R.id.fragment_settings_contact_information, true).getCurrentFragment().requireView();
        assertEquals("https://bank.example/app/contactgegevens", shadowOf(contact).getLastLoadedUrl());
        WebView manuals = (WebView) click(R.id.fragment_settings_documents, true).getCurrentFragment().requireView();
        assertEquals("https://bank.example/app/handleidingen", shadowOf(manuals).getLastLoadedUrl());
    }

    @Test
    public void backFromTheRowsScreenShowsTheOverviewThenLeaves() {
        AccountActions hub = click(R.id.fragment_settings_overview_messages, true);
        View overview = hub.findViewById(R.id.content_left);
        assertEquals(View.GONE, overview.getVisibility());
        hub.onBackPressed();
        assertNull(hub.getCurrentFragment());
        assertEquals(View.VISIBLE, overview.getVisibility());
        assertFalse(hub.isFinishing());
        hub.onBackPressed();
        assertTrue(hub.isFinishing());
    }

    // On a phone the bar shows the shown screen's items and title only, also after back from the names
    // (opened as the accounts screen's row does; that screen stops at a hidden class).
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void afterBackTheBarShowsTheOverviewsItemsOnly() {
        AccountActions hub = click(R.id.fragment_settings_overview_messages, true);
        assertEquals("Berichten", hub.getActionBar().getTitle());
        assertEquals(0, shadowOf(hub).getOptionsMenu().size());
        hub.onBackPressed();
        hub.openAccountName();
        hub.getSupportFragmentManager().executePendingTransactions();
        hub.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        Menu bar = shadowOf(hub).getOptionsMenu();
        assertEquals("Instellingen", hub.getActionBar().getTitle());
        assertEquals(3, bar.size());
        assertNull(bar.findItem(R.id.menu_fragment_account_name_action_accept));
        hub.findViewById(R.id.fragment_settings_overview_messages).performClick();
        hub.getSupportFragmentManager().executePendingTransactions();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, shadowOf(hub).getOptionsMenu().size());
    }

    // On a tablet the row's screen stands in the right pane beside the overview, on the back stack.
    @Test
    @Config(qualifiers = "w1024dp-h768dp-land")
    public void onATabletTheRowsScreenStandsBesideTheOverview() {
        AccountActions hub = click(R.id.fragment_settings_overview_messages, true);
        assertEquals(R.id.content_right, ((View) hub.getCurrentFragment().requireView().getParent()).getId());
        assertTrue(hub.findViewById(R.id.content_left).isShown());
        hub.onBackPressed();
        assertNull(hub.getCurrentFragment());
    }

    // The terms row's screen and the terms it shows to read have their own titles; the accept buttons stay hidden.
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void theTermsRowShowsTheTermsToReadUnderTheirTitles() {
        AccountActions hub = click(R.id.fragment_settings_overview_terms, true);
        assertEquals("Voorwaarden en privacy", hub.getActionBar().getTitle());
        hub.findViewById(R.id.fragment_settings_terms_conditions_page).performClick();
        hub.getSupportFragmentManager().executePendingTransactions();
        assertEquals("Voorwaarden", hub.getActionBar().getTitle());
        assertFalse(hub.findViewById(R.id.action_accept).isShown());
    }

    // With one insight section offered, the insight row opens that section under an insight title.
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void theInsightRowOpensItsSectionUnderItsTitle() {
        pinNavigation = true;
        AccountActions hub = click(R.id.fragment_settings_overview_insight, true);
        assertEquals("Inzicht per rekeningsoort", hub.getActionBar().getTitle());
        assertTrue(((SettingRowView) hub.findViewById(R.id.payment_accounts_onoff)).switchView.isShown());
        pinNavigation = false;
        biometrics = true;
        assertEquals("Inzicht", click(R.id.fragment_settings_overview_insight, true).getActionBar().getTitle());
    }

    // With two sections offered, the insight row opens a choice of just those, each opening its own screen.
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void theInsightRowOffersTheEnabledSectionsToChooseFrom() {
        pinNavigation = true;
        biometrics = true;
        AccountActions hub = click(R.id.fragment_settings_overview_insight, true);
        assertEquals("Inzicht", hub.getActionBar().getTitle());
        assertTrue(hub.findViewById(R.id.fragment_overview_settings_account_types).isShown());
        assertFalse(hub.findViewById(R.id.fragment_overview_settings_insight).isShown());
        hub.findViewById(R.id.fragment_overview_settings_badge).performClick();
        hub.getSupportFragmentManager().executePendingTransactions();
        assertTrue(hub.getCurrentFragment() instanceof SettingsFragment2);
        assertTrue(((SettingRowView) hub.findViewById(R.id.set_onoff)).switchView.isShown());
    }
}
