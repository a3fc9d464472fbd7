package app.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import nl.snsbank.snsbankieren.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * The settings' limits row opens the limits screen on the settings hub when a limit was requested; it shows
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

    private final Object[] sent = new Object[1];
    private ChatSettings settings;
    private AccountData data;

    // The session that the app's service would hand over (its action is hidden); a limit sent goes into sent[0].
    private ActivityController<AccountActions> hub() throws Exception {
        MarketingApplication app = (MarketingApplication) RuntimeEnvironment.getApplication();
        settings = new ChatSettings(app, new LocaleContextWrapper(app) { });
        settings.primary = account("NL91ABNA0417164300");
        settings.secondary = account("NL20INGB0001234567");
        DynamicFeatureManager features = new DynamicFeatureManager(app, settings);
        data = new AccountData(app, null);
        data.requestedLimit = new DecimalRecord();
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

        return Robolectric.buildActivity(AccountActions.class).create().start();
    }

    @Test
    public void limitsRowShowsTheAccountsAndDigipassOpensDayLimit() throws Exception {
        AccountActions hub = hub().get();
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

    // Turned, the day limit keeps the chosen option, and confirming sends that option's limit.
    @Test
    public void aTurnedDayLimitSendsTheOptionShown() throws Exception {
        ActivityController<AccountActions> controller = hub();
        AccountActions hub = controller.get();
        hub.setSupportButtonTintList();
        hub.getSupportFragmentManager().executePendingTransactions();
        hub.findViewById(R.id.digipassLimit).performClick();
        hub.getSupportFragmentManager().executePendingTransactions();
        hub.findViewById(PinCodeDayLimitFragment.DayLimitOption.PINCODE_ALWAYS.viewId).findViewById(R.id.customSettingRow).performClick();

        // The hub stops at its hidden actions on resume, so it is made again from its saved state up to there.
        Bundle state = new Bundle();
        controller.saveInstanceState(state);
        AccountActions turned = Robolectric.buildActivity(AccountActions.class).create(state).start().postCreate(state).get();
        turned.getSupportFragmentManager().executePendingTransactions();
        assertTrue(((SettingRowView) turned.findViewById(PinCodeDayLimitFragment.DayLimitOption.PINCODE_ALWAYS.viewId)).radioButton.isChecked());
        turned.findViewById(R.id.fragment_pincode_daylimit_confirm_button).performClick();
        assertEquals(settings.getLimit(), sent[0]);
    }

    // With 'Altijd met Digipass' chosen the day limit shows no amount field (it stood under the choices whatever was chosen).
    @Test
    public void theAmountFieldStaysHiddenOutsideTheLimitedOption() throws Exception {
        AccountActions hub = hub().postCreate(null).visible().get();
        hub.setSupportButtonTintList();
        hub.getSupportFragmentManager().executePendingTransactions();
        hub.findViewById(R.id.digipassLimit).performClick();
        hub.getSupportFragmentManager().executePendingTransactions();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertFalse(hub.findViewById(R.id.fragment_pincode_daylimit_amountview).isShown());
        // and its note no longer asks for an amount ('Vul een bedrag in')
        assertEquals("Je bevestigt elke betaling met je Digipass.",
                ((android.widget.TextView) hub.findViewById(R.id.fragment_pincode_daylimit_footer)).getText().toString());
    }
}
