package app.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import static org.robolectric.Shadows.shadowOf;

import android.app.ActionBar;
import android.database.MatrixCursor;
import android.os.Looper;
import android.widget.TextView;

import nl.snsbank.snsbankieren.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The settings hub opens the watch balance setting, which reads its settings from the session and shows
 * the account picker, the credit limit and watch rows and the instruction. Its stored choices are read and written
 * through a class whose name is hidden (ClassResolver), from onResume on, so it stops there; so does picking one of
 * the accounts that the picker lists, which compares it with the stored one.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BehindCheckApplication.class)
public class AccountBalanceFragmentTest {

    @Test
    public void theHubOpensTheWatchSettingOnTheSessionsSettings() throws Exception {
        MarketingApplication app = (MarketingApplication) RuntimeEnvironment.getApplication();
        ChatSettings settings = new ChatSettings(app, new LocaleContextWrapper(app) { });
        AccountActions hub = openTheWatchSetting(settings);
        AccountBalanceFragment fragment =
                (AccountBalanceFragment) hub.getSupportFragmentManager().findFragmentByTag("MOBILE_APP_SETTINGS_TAG");
        assertSame(settings, fragment.settings);
        AccountSpinner spinner = fragment.requireView().findViewById(R.id.view_account_balance_account_spinner);
        // Attached to the window, the picker loads the data store's accounts (none here) in the background.
        for (int i = 0; i < 500 && spinner.adapter.getCursor() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        MatrixCursor accounts =
                new MatrixCursor(new String[] {"_id", "accountRef", "alias", "accountNumber", "balanceLabel"});
        accounts.addRow(new Object[] {1, 7, "Betaalrekening", "NL01 BANK 0123 4567 89", "12,50"});
        accounts.addRow(new Object[] {2, 8, "Spaarrekening", "NL02 BANK 0123 4567 89", "300,00"});
        spinner.onLoadComplete(null, accounts);
        stopsAtTheStoredAccount(shadowOf(Looper.getMainLooper())::idle);
        assertEquals(2, spinner.getCount());
        TextView shown = spinner.getSelectedView().findViewById(R.id.spinner_account_row_name);
        assertEquals("Betaalrekening", shown.getText().toString());
        stopsAtTheStoredAccount(() -> spinner.setSelection(1));
    }

    // Back from the watch setting leaves the hub's overview without the up arrow that the setting turned on.
    @Test
    public void backLeavesTheOverviewWithoutAnUpArrow() {
        AccountActions hub = openTheWatchSetting(new ChatSettings(RuntimeEnvironment.getApplication(),
                new LocaleContextWrapper(RuntimeEnvironment.getApplication()) { }));
        hub.onBackPressed();
        hub.getSupportFragmentManager().executePendingTransactions();
        assertEquals(0, hub.getActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP);
    }

    /** The settings hub, on the sessions' settings, with the watch setting opened from it. */
    private static AccountActions openTheWatchSetting(ChatSettings settings) {
        DynamicFeatureManager features = new DynamicFeatureManager(RuntimeEnvironment.getApplication(), settings);
        TestSessions.install((proxy, method, args) -> method.getName().equals("getTransitioning") ? features
                : method.getName().endsWith("Settings") ? settings : null);
        AccountActions hub = Robolectric.buildActivity(AccountActions.class).create().start().visible().get();
        hub.setButtonDrawable();
        hub.getSupportFragmentManager().executePendingTransactions();
        return hub;
    }

    /** The selection handler compares the picked account with the stored one, which it reads through a hidden class. */
    private static void stopsAtTheStoredAccount(Runnable selection) {
        try {
            selection.run();
            fail("the stored account is read through a hidden class");
        } catch (ArrayIndexOutOfBoundsException expected) {
            assertEquals("onItemSelected", expected.getStackTrace()[1].getMethodName());
        }
    }
}
