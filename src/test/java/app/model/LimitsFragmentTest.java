package app.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.View;
import android.webkit.WebView;

import nl.snsbank.snsbankieren.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Job 4.13: the settings' limits row opens the limits screen on the settings hub when a limit was requested; it shows
 * a row per account the session holds, and the Digipass row opens the PIN day limit screen, or with a mobile limit the
 * limits page (SafeScreen), which keeps its links under /app/ inside. The session stands in for the one the app's
 * service hands over (its action is hidden).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BehindCheckApplication.class)
public class LimitsFragmentTest {

    private static LinkedAccount account(String number) {
        LinkedAccount account = new LinkedAccount();
        account.number = number;
        return account;
    }

    @Test
    public void limitsRowShowsTheAccountsAndDigipassOpensDayLimit() throws Exception {
        MarketingApplication app = (MarketingApplication) RuntimeEnvironment.getApplication();
        ChatSettings settings = new ChatSettings(app, new LocaleContextWrapper(app) { });
        settings.primary = account("NL91ABNA0417164300");
        settings.secondary = account("NL20INGB0001234567");
        DynamicFeatureManager features = new DynamicFeatureManager(app, settings);
        AccountData data = new AccountData(app, null);
        data.requestedLimit = new DecimalRecord();
        Object[] sent = new Object[1];
        TestSessions.install((proxy, method, args) -> {
            switch (method.getName()) {
                case "setAmount":
                    sent[0] = args[1];
                    return null;
                case "getSettings":
                case "getChatSettings":
                    return settings;
                case "getTransitioning":
                    return features;
                case "getAccountData":
                    return data;
                default:
                    return null;
            }
        });

        AccountActions hub = Robolectric.buildActivity(AccountActions.class).create().start().get();
        hub.setSupportButtonTintList();
        hub.getSupportFragmentManager().executePendingTransactions();
        assertTrue(hub.getSupportFragmentManager().findFragmentByTag("USER_LIMIT_SETTINGS_TAG") instanceof LimitsFragment);
        assertEquals(View.VISIBLE, hub.findViewById(R.id.digipassLimit).getVisibility());
        assertEquals(View.GONE, hub.findViewById(R.id.browserCodeLimit).getVisibility());

        hub.findViewById(R.id.digipassLimit).performClick();
        hub.getSupportFragmentManager().executePendingTransactions();
        assertTrue(hub.getSupportFragmentManager().findFragmentByTag("MOBILE_APP_SETTINGS_TAG") instanceof PinCodeDayLimitFragment);
        // A limit of its own needs an amount: without one it asks for it and sends nothing.
        hub.findViewById(PinCodeDayLimitFragment.DayLimitOption.PINCODE_LIMITED.viewId).findViewById(R.id.customSettingRow).performClick();
        hub.findViewById(R.id.fragment_pincode_daylimit_confirm_button).performClick();
        assertEquals("Geen bedrag ingevuld", shadowOf((AlertDialog) DialogHelper.shownDialog).getTitle().toString());
        assertNull(sent[0]);
        // Its confirm sends the chosen limit (always Digipass: none) for the session's account.
        hub.findViewById(PinCodeDayLimitFragment.DayLimitOption.DIGIPASS_ALWAYS.viewId).findViewById(R.id.customSettingRow).performClick();
        hub.findViewById(R.id.fragment_pincode_daylimit_confirm_button).performClick();
        assertEquals(java.math.BigDecimal.ZERO, sent[0]);

        data.mobileLimit = new DecimalRecord();
        hub.setMenuCallbacks();
        hub.getSupportFragmentManager().executePendingTransactions();
        SafeScreen page = (SafeScreen) hub.getSupportFragmentManager().findFragmentByTag("MOBILE_APP_SETTINGS_TAG");
        WebView web = (WebView) page.requireView();
        assertFalse(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://bank.example/app/limieten/wijzig"));
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://bank.example/winkels"));
    }
}
