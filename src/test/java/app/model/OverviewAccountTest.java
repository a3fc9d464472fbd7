/*
 * Starts MainActivity under different fake sessions and checks where it sends the user and what
 * its main menu fragment shows. useSession installs a proxy answering isSessionActive with the
 * given flag, getAccountData with the given account, false for any other boolean method and null
 * for the rest, and overview builds the activity through its full setup under an active session.
 * The account's blocked and enabled flags pick the header text and, for a blocked account, the
 * dialog whose OK button finishes the activity. Resource ids given as raw numbers are compared
 * through the app's getString.
 */
package app.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import nl.snsbank.snsbankieren.R;

/**
 * An app://banking/accounts link opens the overview, titled as its tab, which shows its main menu with the
 * account's state in its header. The overview hands an account and tab it is sent (TransferActivity.openScheduledTab)
 * on to that account's transactions; without an active session the user logs in first and nothing opens.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BehindCheckApplication.class)
public class OverviewAccountTest {

    @Test
    public void accountSentToTheOverviewOpensItsTransactions() throws Exception {
        MarketingApplication app = (MarketingApplication) RuntimeEnvironment.getApplication();
        // The same intent, with account ref 7 and the scheduled tab, is used for both starts
        // below.
        Intent sent = new Intent(app, MainActivity.class)
                .putExtra("EXTRA_ACCOUNT_REF", 7).putExtra("EXTRA_SELECTED_TAB", "SCHEDULED_TAB");

        useSession(app, false);
        // Only create runs, so anything opened must be started from onCreate; here no activity is
        // started.
        assertNull(shadowOf(Robolectric.buildActivity(MainActivity.class, sent).create().get()).getNextStartedActivity());

        useSession(app, true);
        // Under an active session the same intent leads to TransactionsActivity with both extras
        // copied unchanged.
        Intent next = shadowOf(Robolectric.buildActivity(MainActivity.class, sent).create().get()).getNextStartedActivity();
        assertEquals(TransactionsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(7, next.getIntExtra("EXTRA_ACCOUNT_REF", 0));
        assertEquals("SCHEDULED_TAB", next.getStringExtra("EXTRA_SELECTED_TAB"));
    }

    @Test
    public void accountsLinkShowsTheMainMenu() throws Exception {
        MarketingApplication app = (MarketingApplication) RuntimeEnvironment.getApplication();
        // The account gets the app as context and null as its second argument; only the flags set
        // below matter here.
        AccountData account = new AccountData(app, null);
        account.blocked = true;
        MainActivity overview = overview(app, account);
        // Routing the accounts link starts MainActivity again, even when called from the overview
        // itself.
        BankingUriRouter.route(overview, "app://banking/accounts");
        assertEquals(MainActivity.class.getName(), shadowOf(overview).getNextStartedActivity().getComponent().getClassName());

        // The title is the overview tab's name.
        assertEquals(app.getString(R.string.nav_reader_title_text_overview), overview.getTitle().toString());
        View view = ((MainMenuFragment) overview.getCurrentFragment()).getView();
        assertEquals(app.getString(0x7f12019c), ((TextView) view.findViewById(R.id.dialog_title)).getText().toString());
        // The instruction text joins two strings with a single space.
        assertEquals(app.getString(0x7f12019a) + " " + app.getString(0x7f120663),
                ((TextView) view.findViewById(R.id.view_instruction_textView)).getText().toString());
    }

    @Test
    public void enabledAccountsHeaderSaysSo() throws Exception {
        MarketingApplication app = (MarketingApplication) RuntimeEnvironment.getApplication();
        AccountData account = new AccountData(app, null);
        // An enabled account should make the instruction text begin with a fixed Dutch sentence.
        account.enabled = true;
        View view = ((MainMenuFragment) overview(app, account).getCurrentFragment()).getView();
        assertTrue(((TextView) view.findViewById(R.id.view_instruction_textView)).getText().toString()
                .startsWith("Deze instelling staat aan"));
        // Without help or other users, the help button and the user picker that did nothing are gone.
        assertEquals(View.GONE, view.findViewById(R.id.dialog_help).getVisibility());
        assertEquals(View.GONE, view.findViewById(R.id.fragment_pincode_users_spinner).getVisibility());
    }

    private MainActivity overview(MarketingApplication app, AccountData account) throws Exception {
        // The session is installed before the activity is built, since setup runs create, start
        // and resume right away.
        useSession(app, true, account);
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    // A loaded account that is not usable gets a dialog; for a blocked one its OK closes the overview.
    @Test
    public void blockedAccountClosesTheOverview() throws Exception {
        MarketingApplication app = (MarketingApplication) RuntimeEnvironment.getApplication();
        AccountData account = new AccountData(app, null);
        account.blocked = true;
        useSession(app, true, account);
        MainActivity overview = Robolectric.buildActivity(MainActivity.class).setup().get();
        MainMenuFragment menu = (MainMenuFragment) overview.getCurrentFragment();

        // Fires the fragment's account callback with the app's action event, as if the account
        // data had just arrived.
        menu.new AccountCallback().onAction(app.getActionEvent());
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("Je toegang tot de app is geblokkeerd. Neem contact met ons op.", shadowOf(dialog).getMessage().toString());
        // Clicking OK and then idling the main looper lets any posted handling run before
        // isFinishing is checked.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(overview.isFinishing());
    }

    private void useSession(MarketingApplication app, boolean active) throws Exception {
        useSession(app, active, null);
    }

    private void useSession(MarketingApplication app, boolean active, AccountData account) throws Exception {
        // Answering false for every other boolean method matters because a proxy returning null
        // for a primitive boolean return type throws NullPointerException.
        TestSessions.install((proxy, method, args) -> method.getName().equals("isSessionActive") ? active
                : method.getName().equals("getAccountData") ? account
                : method.getReturnType() == boolean.class ? false : null);
    }
}
