package app.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import android.database.MatrixCursor;

import nl.snsbank.snsbankieren.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Job 2.5: the settings hub opens the watch balance setting, which reads its settings from the session and shows
 * the account picker, the credit limit and watch rows and the instruction. Its stored choices are read and written
 * through a class whose name is hidden (ClassResolver), from onResume on, so it stops there; so does picking one of
 * the listed accounts, which compares it with the stored one.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BehindCheckApplication.class)
public class AccountBalanceFragmentTest {

    @Test
    public void theHubOpensTheWatchSettingOnTheSessionsSettings() throws Exception {
        MarketingApplication app = (MarketingApplication) RuntimeEnvironment.getApplication();
        ChatSettings settings = new ChatSettings(app, new LocaleContextWrapper(app) { });
        DynamicFeatureManager features = new DynamicFeatureManager(app, settings);
        TestSessions.install((proxy, method, args) -> method.getName().equals("getTransitioning") ? features
                : method.getName().endsWith("Settings") ? settings : null);
        AccountActions hub = Robolectric.buildActivity(AccountActions.class).create().start().get();

        hub.setButtonDrawable();
        hub.getSupportFragmentManager().executePendingTransactions();
        AccountBalanceFragment fragment =
                (AccountBalanceFragment) hub.getSupportFragmentManager().findFragmentByTag("MOBILE_APP_SETTINGS_TAG");
        assertSame(settings, fragment.settings);
        MatrixCursor accounts = new MatrixCursor(new String[] {"_id", "accountRef"});
        accounts.addRow(new Object[] {1, 7});
        accounts.addRow(new Object[] {2, 8});
        AccountSpinner spinner = fragment.requireView().findViewById(R.id.view_account_balance_account_spinner);
        spinner.adapter.changeCursor(accounts);
        try {
            spinner.setSelection(1);
            fail("the stored account is read through a hidden class");
        } catch (ArrayIndexOutOfBoundsException expected) {
            assertEquals("onItemSelected", expected.getStackTrace()[1].getMethodName());
        }
    }
}
