package app.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import nl.snsbank.snsbankieren.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Job 7.2: the prompt before the contact settings marks the session confirmed and hands over to its
 * host. The host stands in for SettingsLauncherActivity, whose AccountActions is not built yet.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BehindCheckApplication.class)
public class ConfirmDialogTest {

    public static class Host extends AppBaseActivity implements ConfirmDialogFragment.ConfirmListener {
        boolean confirmed;
        public void onConfirm() { confirmed = true; }
    }

    @Test
    public void confirmingMarksTheSessionAndTellsTheHost() throws Exception {
        List<Object> calls = new ArrayList<>();
        Object session = Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {ToolbarCallbacks.class},
                (proxy, method, args) -> {
                    calls.add(method.getName() + "(" + (args == null ? "" : args[0]) + ")");
                    return null;
                });
        Field field = MarketingApplication.class.getDeclaredField("actionEvent");
        field.setAccessible(true);
        field.set(RuntimeEnvironment.getApplication(), session);

        Host host = Robolectric.buildActivity(Host.class).setup().get();
        host.showFragment(ConfirmDialogFragment.newInstance());
        host.getSupportFragmentManager().executePendingTransactions();
        host.findViewById(R.id.button).performClick();

        assertEquals(List.of("setConfirmed(true)"), calls);
        assertTrue(host.confirmed);
    }
}
