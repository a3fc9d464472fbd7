package app.model;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/** Hands the application a session: its ToolbarCallbacks, each call answered by the handler. */
public final class TestSessions {
    public static MarketingApplication install(InvocationHandler handler) {
        MarketingApplication app = (MarketingApplication) RuntimeEnvironment.getApplication();
        ReflectionHelpers.setField(app, "actionEvent", Proxy.newProxyInstance(TestSessions.class.getClassLoader(),
                new Class<?>[] {ToolbarCallbacks.class}, handler));
        return app;
    }
}
