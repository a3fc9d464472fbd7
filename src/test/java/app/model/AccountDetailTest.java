/*
 * Opens the detail screen from a plain caller activity through AccountDetailActivity.start, builds
 * it from the captured intent and expects its create step to throw. It then uses that partly
 * created activity to open the account's settings, checks the IBAN and alias carried in the
 * settings intent, and opens the settings hub on that same intent. A proxy session answers
 * getTransitioning with a feature manager, any method ending in "Settings" with the chat settings,
 * and everything else with null. The share row must show the IBAN in groups.
 */
package app.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import nl.snsbank.snsbankieren.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

// The account detail screen takes the account from its start and opens the account's settings with its
// IBAN and alias, whose share row shows the IBAN. Its content fragment stops on a string hidden in the code (its
// argument key).
@RunWith(RobolectricTestRunner.class)
@Config(application = BehindCheckApplication.class)
public class AccountDetailTest {

    @Test
    public void theAccountsSettingsGetItsIbanAndAlias() {
        android.app.Activity caller = Robolectric.setupActivity(android.app.Activity.class);
        AccountDetailActivity.start(caller, 3, "42", "NL01BANK0123456789", "Vakantie");
        Intent start = shadowOf(caller).getNextStartedActivity();
        ActivityController<AccountDetailActivity> controller = Robolectric.buildActivity(AccountDetailActivity.class, start);
        // controller.get still returns the instance constructed before create threw, so the calls
        // below act on an activity whose create never completed.
        assertThrows(ArrayIndexOutOfBoundsException.class, controller::create);
        AccountDetailActivity activity = controller.get();

        activity.openAccountSettings();
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(AccountActions.class.getName(), settings.getComponent().getClassName());
        AccountInfo2 info = settings.getParcelableExtra("EXTRA_SAFE_TO_SPEND_ACCOUNT_INFO");
        assertEquals("NL01BANK0123456789", info.iban);
        assertEquals("Vakantie", info.alias);
        // Opening the settings also finishes the detail screen.
        assertTrue(activity.isFinishing());

        // The settings' share row shows that account's IBAN.
        MarketingApplication app = (MarketingApplication) RuntimeEnvironment.getApplication();
        ChatSettings chat = new ChatSettings(app, new LocaleContextWrapper(app) { });
        DynamicFeatureManager features = new DynamicFeatureManager(app, chat);
        TestSessions.install((proxy, method, args) -> method.getName().equals("getTransitioning") ? features
                : method.getName().endsWith("Settings") ? chat : null);
        AccountActions hub = Robolectric.buildActivity(AccountActions.class, settings).create().start().get();
        hub.openAccountShare();
        // Runs the queued share transaction now, so getCurrentFragment returns the share fragment.
        hub.getSupportFragmentManager().executePendingTransactions();
        TextView text = hub.getCurrentFragment().getView()
                .findViewById(R.id.view_signup_product_feature_share_account_textView);
        // "NL01BANK0123456789" has 18 characters, split into four groups of four and a final pair:
        // "NL01 BANK 0123 4567 89".
        assertEquals("NL01 BANK 0123 4567 89", text.getText().toString());
    }
}
