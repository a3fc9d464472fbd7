package app.model;

import static org.junit.Assert.assertEquals;

import android.view.View;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;

import nl.snsbank.snsbankieren.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Job 4.13: the limits screen shows a row per account the session holds and hands row clicks to its host. The
 * host stands in for AccountActions, and the session for the one the app's service hands over (its action is
 * hidden).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BehindCheckApplication.class)
public class LimitsFragmentTest {

    public static class Host extends AppBaseActivity implements LimitsFragment.Host {
        String last;
        public void onMobilePincodeLimitClick() { last = "pincode"; }
        public void onDigipassLimitClick() { last = "digipass"; }
        public void onBrowserCodeLimitClick() { last = "browser"; }
    }

    private static LinkedAccount account(String number) {
        LinkedAccount account = new LinkedAccount();
        account.number = number;
        return account;
    }

    @Test
    public void rowsFollowTheSessionsAccountsAndClicksGoToHost() throws Exception {
        MarketingApplication app = (MarketingApplication) RuntimeEnvironment.getApplication();
        ChatSettings settings = new ChatSettings(app, new LocaleContextWrapper(app) { });
        settings.primary = account("NL91ABNA0417164300");
        settings.secondary = account("NL20INGB0001234567");
        Object session = Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {ToolbarCallbacks.class},
                (proxy, method, args) -> method.getName().equals("getSettings") ? settings : null);
        Field field = MarketingApplication.class.getDeclaredField("actionEvent");
        field.setAccessible(true);
        field.set(app, session);

        Host host = Robolectric.buildActivity(Host.class).setup().get();
        host.showFragment(LimitsFragment.newInstance());
        host.getSupportFragmentManager().executePendingTransactions();

        assertEquals(View.VISIBLE, host.findViewById(R.id.digipassLimit).getVisibility());
        assertEquals(View.GONE, host.findViewById(R.id.browserCodeLimit).getVisibility());
        host.findViewById(R.id.mobilePincodeLimit).performClick();
        assertEquals("pincode", host.last);
        host.findViewById(R.id.digipassLimit).performClick();
        assertEquals("digipass", host.last);
    }
}
