package app.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * Job 1.14: after log-in the router first opens the screen for the user's stored key; the broadcast actions it
 * then waits for are hidden strings, so its start stops there, as the code does.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BehindCheckApplication.class)
public class RouterActivityTest {

    @Test
    public void opensTheUsersScreenThenStopsAtTheHiddenActions() throws Exception {
        MarketingApplication app = (MarketingApplication) RuntimeEnvironment.getApplication();
        ChatSettings settings = new ChatSettings(app, new LocaleContextWrapper(app) { });
        Object session = Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {ToolbarCallbacks.class},
                (proxy, method, args) -> method.getName().equals("getSettings") ? settings : null);
        Field field = MarketingApplication.class.getDeclaredField("actionEvent");
        field.setAccessible(true);
        field.set(app, session);
        Field progress = DialogHelper.class.getDeclaredField("progressDialog");
        progress.setAccessible(true);
        progress.set(null, null); // another test's screen may have left its progress dialog up

        ActivityController<RouterActivity> controller = Robolectric.buildActivity(RouterActivity.class).create();
        RouterActivity router = controller.get();
        router.getSupportFragmentManager().executePendingTransactions();
        ResultUtils first = (ResultUtils) router.getSupportFragmentManager().getFragments().get(0);
        assertEquals(settings.pick(settings.getAlias(false)), first.getArguments().getString("alias"));
        try {
            controller.start();
            fail("the router's broadcast actions are hidden strings");
        } catch (ArrayIndexOutOfBoundsException expected) {
        }

        router.onBackPressed();
        assertTrue(router.isFinishing());
    }
}
