/*
 * Sets up WearableService and feeds it MessageEvents with chosen paths. In the first test the
 * application is connected by hand to a proxied ActionEvent session through AnimatorConnection and
 * an IntentContext binder. There a message on the account-info path gives no accept call, while
 * one on the wear path prefix gives exactly one, carrying a WearableService.Reply. In the second
 * test no session is connected, and the request is expected to fail with
 * ArrayIndexOutOfBoundsException inside startAndBind.
 */
package app.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.google.android.gms.wearable.MessageEvent;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import nl.sydatro.bankieren.unbranded.R;
import nl.sydatro.bankieren.unbranded.service.wear.WearableService;

/**
 * The phone's wearable service hands the watch's balance request to the session through the application.
 * Without a session the application first starts its service, whose action is hidden: the request stops there.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BehindCheckApplication.class)
public class WearableServiceTest {
    /**
     * Both fields are built anew for each test method, because JUnit creates a fresh test instance
     * per method.
     */
    private final MarketingApplication app = (MarketingApplication) RuntimeEnvironment.getApplication();
    private final WearableService wear = Robolectric.setupService(WearableService.class);

    /**
     * The request id, data and source node are fixed, so the messages in these tests differ only
     * in their path.
     */
    private MessageEvent request(String path) {
        return new MessageEvent() {
            public int getRequestId() { return 1; }
            public String getPath() { return path; }
            public byte[] getData() { return null; }
            public String getSourceNodeId() { return "watch"; }
        };
    }

    @Test
    public void theRequestReachesTheSession() {
        List<Object> replies = new ArrayList<>();
        // The proxy records the first argument of each accept call and returns null for every
        // method.
        ActionEvent session = (ActionEvent) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {ActionEvent.class}, (proxy, method, args) -> {
                    if (method.getName().equals("accept")) replies.add(args[0]);
                    return null;
                });
        // Calling onServiceConnected directly gives the application the binder's session without a
        // real bind.
        app.new AnimatorConnection(null).onServiceConnected(null, Robolectric.setupService(IntentContext.class).new Binder(session));
        // a phone screen is open (AppBaseActivity.onStart)
        app.acquire();
        wear.onMessageReceived(request(app.getString(R.string.RESP_ACCOUNT_INFO)));
        assertEquals(0, replies.size());
        wear.onMessageReceived(request(app.getString(R.string.wear_path_prefix)));
        assertEquals(1, replies.size());
        assertTrue(replies.get(0) instanceof WearableService.Reply);
    }

    @Test
    public void withoutASessionItStopsAtTheHiddenServiceAction() {
        // acquire is called as in the first test, so the only difference here is that no session
        // was connected.
        app.acquire();
        try {
            wear.onMessageReceived(request(app.getString(R.string.wear_path_prefix)));
            fail("the service's action can't be decoded");
        } catch (ArrayIndexOutOfBoundsException expected) {
            assertTrue(Arrays.stream(expected.getStackTrace()).anyMatch(e -> e.getMethodName().equals("startAndBind")));
        }
    }
}
