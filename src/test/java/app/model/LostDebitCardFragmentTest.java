/*
 * Opens HelpActivity with a session installed through TestSessions, whose handler answers
 * getTransitioning with a DynamicFeatureManager and getSettings with a ChatSettings. It then
 * clicks the lost-card row in the help fragment and three rows of the screen that replaces it.
 * Each click is checked against the next intent the activity started. Two of these are ACTION_DIAL
 * intents whose tel: URIs are phone-number strings with spaces removed, and one is a
 * BrowserActivity intent carrying the request page URL in its uri extra.
 */
package app.model;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The help tab's lost debit card row opens the lost card screen; its rows call the bank to block the card
 * or for emergency cash, and open the page to request a new card.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BehindCheckApplication.class)
public class LostDebitCardFragmentTest {

    @Test
    public void rowsCallTheBankOrOpenTheRequestPage() throws Exception {
        MarketingApplication app = (MarketingApplication) RuntimeEnvironment.getApplication();
        ChatSettings settings = new ChatSettings(app, new LocaleContextWrapper(app) { });
        DynamicFeatureManager features = new DynamicFeatureManager(app, settings);
        // Any other session call returns null.
        TestSessions.install((proxy, method, args) -> method.getName().equals("getTransitioning") ? features
                : method.getName().equals("getSettings") ? settings : null);
        HelpActivity help = Robolectric.buildActivity(HelpActivity.class).setup().get();
        help.getSupportFragmentManager().findFragmentById(help.getContainerId()).getView()
                .findViewById(nl.snsbank.snsbankieren.R.id.fragment_help_debitPassLost_help).performClick();
        // Runs the fragment transaction that the row click queued, so the container now holds the
        // lost card screen.
        help.getSupportFragmentManager().executePendingTransactions();
        View lost = help.getSupportFragmentManager().findFragmentById(help.getContainerId()).getView();

        lost.findViewById(nl.snsbank.snsbankieren.R.id.fragment_lost_debit_card_block).performClick();
        // getNextStartedActivity removes the intent it returns, so each click below is matched
        // with its own intent.
        Intent block = shadowOf(help).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, block.getAction());
        // Spaces are stripped, so a number shown as grouped digits dials as one unbroken string.
        assertEquals("tel:" + help.getString(nl.snsbank.snsbankieren.R.string.card_pin_generation_phone_number_value)
                .replace(" ", ""), block.getDataString());
        lost.findViewById(nl.snsbank.snsbankieren.R.id.fragment_lost_debit_card_request_debit_card).performClick();
        Intent page = shadowOf(help).getNextStartedActivity();
        assertEquals(BrowserActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(help.getString(nl.snsbank.snsbankieren.R.string.help_request_card_url), page.getStringExtra("uri"));
        lost.findViewById(nl.snsbank.snsbankieren.R.id.fragment_lost_debit_card_emergency_cash_info).performClick();
        assertEquals("tel:" + help.getString(nl.snsbank.snsbankieren.R.string.cll_emergency_cash_value).replace(" ", ""),
                shadowOf(help).getNextStartedActivity().getDataString());
    }
}
