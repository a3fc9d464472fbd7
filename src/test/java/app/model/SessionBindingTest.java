package app.model;

import static org.junit.Assert.assertSame;

import java.lang.reflect.Proxy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The app's service hands the application the session the screens use. A real session stops at its hidden locale
 * wrapper (SessionTasksTest), so the hand-over is shown with a stand-in session.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BehindCheckApplication.class)
public class SessionBindingTest {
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
