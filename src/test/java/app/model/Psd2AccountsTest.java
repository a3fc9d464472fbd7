package app.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.MatrixCursor;
import android.view.View;
import android.widget.TextView;

import nl.snsbank.snsbankieren.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

// The PSD2 accounts screen opens an account, and a page of its transactions for a result; it stops on a
// hidden string in its base class's onCreate. In the running app the settings hub lists the linked accounts and
// shows a picked one.
@RunWith(RobolectricTestRunner.class)
@Config(application = BehindCheckApplication.class)
public class Psd2AccountsTest {

    @Test
    public void anAccountAndAPageOfItsTransactionsAreOpened() {
        Intent start = new Intent().putExtra("EXTRA_PSD2_ACCOUNT_NUMBER", "NL01BANK0123456789");
        ActivityController<Psd2TransactionsActivity> controller = Robolectric.buildActivity(Psd2TransactionsActivity.class, start);
        Psd2TransactionsActivity activity = controller.get();
        // The screen's base class stops on a string hidden in the code before the list is shown.
        assertThrows(StringIndexOutOfBoundsException.class, controller::create);

        activity.setHasDecor("NL01BANK0123456789");
        Intent account = shadowOf(activity).getNextStartedActivity();
        assertEquals(Psd2AccountActivity.class.getName(), account.getComponent().getClassName());
        assertEquals("NL01BANK0123456789", account.getStringExtra("EXTRA_PSD2_ACCOUNT_NUMBER"));

        activity.loadPage("NL01BANK0123456789", 4, true);
        ShadowActivity.IntentForResult page = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Psd2TransactionListActivity.class.getName(), page.intent.getComponent().getClassName());
        assertEquals(0, page.requestCode);
        assertEquals(4, page.intent.getIntExtra("EXTRA_PSD2_POSITION", -1));
        assertTrue(page.intent.getBooleanExtra("EXTRA_PSD2_MORE_AVAILABLE", false));
        assertFalse(activity.shouldHandle(2));
    }

    @Test
    public void theSettingsHubShowsAPickedAccountWithItsLoadedDetails() throws Exception {
        AccountActions hub = hubShowingAnAccount().get();
        Psd2AccountFragment account = (Psd2AccountFragment) hub.getCurrentFragment();
        // until the account has loaded its rows and buttons stay hidden in their container
        View container = account.getView().findViewById(R.id.view_psd2_account_container);
        assertEquals(View.GONE, container.getVisibility());
        assertEquals(container, account.getView().findViewById(R.id.view_psd2_remove_account_button).getParent());
        MatrixCursor row = new MatrixCursor(new String[] {"bankName", "name", "accountNumberFormatted", "",
                "expirationDate", "psd2AccountStatus", "creationDate"});
        row.addRow(new Object[] {"Bank A", "Spaarrekening", "NL01 BANK 0123 4567 89", "BANKNL2A", 0, 0, 0});
        account.onLoadFinished(account.onCreateLoader(0, null), row);
        TextView bank = account.getView().findViewById(R.id.view_psd2_bank).findViewById(R.id.view_subText);
        assertEquals(View.VISIBLE, account.getView().findViewById(R.id.view_psd2_account_container).getVisibility());
        assertEquals("Bank A", bank.getText().toString());
        TextView label = account.getView().findViewById(R.id.view_psd2_bank).findViewById(R.id.view_mainText);
        assertEquals("Bank", label.getText().toString());
        account.getView().findViewById(R.id.view_psd2_remove_account_button).performClick();
        assertEquals("Weet je zeker dat je deze rekening wilt verwijderen?",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // back shows the list of linked accounts again, laid out with its own layout
        hub.onBackPressed();
        assertTrue(hub.getCurrentFragment().getView().findViewById(R.id.recyclerView) != null);
        // the list, laid out and left again, still opens an account
        TransactionListFragment4 list = (TransactionListFragment4) hub.getCurrentFragment();
        list.onAccountClick("NL01BANK0123456789");
        hub.onBackPressed();
        list.onAccountClick("NL02BANK0123456789");
        hub.getSupportFragmentManager().executePendingTransactions();
        assertTrue(hub.getCurrentFragment() instanceof Psd2AccountFragment);
    }

    @Test
    public void anAccountShownAgainAfterTheHubStopsLoadsItsDetailsAgain() throws Exception {
        ActivityController<AccountActions> controller = hubShowingAnAccount();
        Psd2AccountFragment account = (Psd2AccountFragment) controller.get().getCurrentFragment();
        assertTrue(account.getLoaderManager().getLoader(0) != null);

        controller.stop().start();
        assertTrue(account.getLoaderManager().getLoader(0) != null);
    }

    // The settings hub, started, showing the account picked from its list of linked accounts.
    private static ActivityController<AccountActions> hubShowingAnAccount() throws Exception {
        MarketingApplication app = (MarketingApplication) RuntimeEnvironment.getApplication();
        ChatSettings settings = new ChatSettings(app, new LocaleContextWrapper(app) { });
        DynamicFeatureManager features = new DynamicFeatureManager(app, settings);
        TestSessions.install((proxy, method, args) -> method.getName().equals("getTransitioning") ? features
                : method.getName().endsWith("Settings") ? settings : null);
        ActivityController<AccountActions> controller = Robolectric.buildActivity(AccountActions.class).create().start();
        AccountActions hub = controller.get();
        hub.openPsd2Overview();
        // The list of linked accounts registers its receiver under actions decoded with a key table kept empty.
        assertThrows(ArrayIndexOutOfBoundsException.class, () -> hub.getSupportFragmentManager().executePendingTransactions());
        ((TransactionListFragment4) hub.getCurrentFragment()).onAccountClick("NL01BANK0123456789");
        hub.getSupportFragmentManager().executePendingTransactions();
        return controller;
    }
}
