/*
 * Gives the router a session whose getSettings returns a real ChatSettings. It then checks the
 * first fragment's alias argument, the failure during start, and that back still finishes the
 * router.
 */
package app.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * After log-in the router first opens the screen for the user's stored key; the broadcast actions it
 * then waits for are hidden strings, so its start stops there, as the code does.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BehindCheckApplication.class)
public class RouterActivityTest {

    @Test
    public void opensTheUsersScreenThenStopsAtTheHiddenActions() throws Exception {
        MarketingApplication app = (MarketingApplication) RuntimeEnvironment.getApplication();
        ChatSettings settings = new ChatSettings(app, new LocaleContextWrapper(app) { });
        // Every other session call returns null.
        TestSessions.install((proxy, method, args) -> method.getName().equals("getSettings") ? settings : null);

        ActivityController<RouterActivity> controller = Robolectric.buildActivity(RouterActivity.class).create();
        RouterActivity router = controller.get();
        // Runs the fragment transaction queued during create, so the fragment list is filled.
        router.getSupportFragmentManager().executePendingTransactions();
        ResultUtils first = (ResultUtils) router.getSupportFragmentManager().getFragments().get(0);
        // The expected alias is computed through the same settings object, so the test follows
        // whatever pick and getAlias return.
        assertEquals(settings.pick(settings.getAlias(false)), first.getArguments().getString("alias"));
        try {
            controller.start();
            fail("the router's broadcast actions are hidden strings");
        } catch (ArrayIndexOutOfBoundsException expected) {
        }

        // Even after the failed start, back finishes the router.
        router.onBackPressed();
        assertTrue(router.isFinishing());
    }
}
