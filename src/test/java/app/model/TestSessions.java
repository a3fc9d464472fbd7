package app.model;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.util.Set;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/** Hands the application a session: its ToolbarCallbacks, each call answered by the handler; and fills the account store. */
public final class TestSessions {
    public static MarketingApplication install(InvocationHandler handler) {
        MarketingApplication app = (MarketingApplication) RuntimeEnvironment.getApplication();
        ReflectionHelpers.setField(app, "actionEvent", Proxy.newProxyInstance(TestSessions.class.getClassLoader(),
                new Class<?>[] {ToolbarCallbacks.class}, handler));
        return app;
    }

    /** Puts the account in the store's lists as the store's load does, past its hidden preference names. */
    @SuppressWarnings("unchecked")
    public static void knowAccount(AccountCursor store, ItemRecord2 account) {
        ((ObservableList<ItemRecord2>) ReflectionHelpers.getField(store, "accounts")).add(account);
        ((Set<Integer>) ReflectionHelpers.getField(store, "knownIds")).add(account.getId());
    }
}
