package app.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Job 2.5: the watch balance setting needs a host told of account changes, and reads its settings from
 * the session the app's service hands over, which the running app can't bind (the service's action is
 * hidden), so it stops there. The host stands in for AccountActions, which doesn't build yet.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BehindCheckApplication.class)
public class AccountBalanceFragmentTest {

    public static class Host extends AppBaseActivity implements AccountBalanceFragment.AccountChangeListener {
        public void onAccountChanged(int productRef, String accountAlias, String maskedIBAN) {
        }
    }

    @Test
    public void needsListeningHostThenStopsWithoutSession() {
        LauncherActivity2 plain = Robolectric.buildActivity(LauncherActivity2.class).setup().get();
        plain.showFragment((BaseFragment) AccountBalanceFragment.newInstance());
        try {
            plain.getSupportFragmentManager().executePendingTransactions();
            fail("host is no AccountChangeListener");
        } catch (ClassCastException expected) {
        }
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        host.showFragment((BaseFragment) AccountBalanceFragment.newInstance());
        try {
            host.getSupportFragmentManager().executePendingTransactions();
            fail("no session is bound");
        } catch (NullPointerException expected) {
            assertNull(host.getToolbarCallbacks());
            assertEquals("onCreate", expected.getStackTrace()[0].getMethodName());
        }
    }
}
