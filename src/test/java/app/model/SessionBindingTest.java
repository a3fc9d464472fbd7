package app.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * A screen's request for the app's service starts it under an action whose name is hidden, so it stops there;
 * once bound, the service hands the application the session the screens use. A real session stops at its hidden locale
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

    @Test
    public void aScreensRequestStartsTheServiceUnderItsHiddenActionOrIsAnsweredOnceBound() {
        MarketingApplication app = (MarketingApplication) RuntimeEnvironment.getApplication();
        List<ToolbarCallbacks> received = new ArrayList<>();
        assertThrows(ArrayIndexOutOfBoundsException.class, () -> app.bindStrict(received::add));
        ActionEvent session = (ActionEvent) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {ActionEvent.class}, (proxy, method, args) -> null);
        app.new AnimatorConnection(null)
                .onServiceConnected(null, Robolectric.setupService(IntentContext.class).new Binder(session));
        app.bindStrict(received::add);
        assertEquals(1, received.size());
        assertSame(session, received.get(0));
    }
}
