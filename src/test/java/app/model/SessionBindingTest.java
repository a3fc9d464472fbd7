package app.model;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Intent;

import java.lang.reflect.Proxy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The app's service hands the application the session the screens use. The session's locale wrapper is a class
 * hidden in the code that cannot be resolved (its name table is empty), so a real session stops there; the hand-over
 * is shown with a stand-in session.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BehindCheckApplication.class)
public class SessionBindingTest {
    @Test
    public void bindingBuildsTheSessionUpToItsHiddenLocaleWrapper() {
        IntentContext service = Robolectric.setupService(IntentContext.class);
        try {
            service.onBind(new Intent(service, IntentContext.class));
            fail("the session was built past its hidden class");
        } catch (Throwable stopped) {
            assertTrue(String.valueOf(stopped), stopped instanceof ArrayIndexOutOfBoundsException);
        }
    }

    @Test
    public void theBindersSessionReachesTheScreens() {
        MarketingApplication app = (MarketingApplication) RuntimeEnvironment.getApplication();
        IntentContext service = Robolectric.setupService(IntentContext.class);
        ActionEvent session = (ActionEvent) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {ActionEvent.class}, (proxy, method, args) -> null);
        ToolbarCallbacks[] received = new ToolbarCallbacks[1];
        app.new AnimatorConnection(callbacks -> received[0] = callbacks)
                .onServiceConnected(null, service.new Binder(session));
        assertSame(session, received[0]);
        assertSame(session, app.getActionEvent());
    }
}
