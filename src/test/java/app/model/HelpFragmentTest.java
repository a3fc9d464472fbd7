/*
 * Opens the help screen with a stubbed session and checks the activities its rows start, and that
 * a host which is not the fragment's listener is refused. A tap helper sends a touch through the
 * view's window.
 */
package app.model;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import nl.snsbank.snsbankieren.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The help tab lists its rows; the FAQ row opens its page in the in-app browser, the carrousel row the
 * welcome pages again.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BehindCheckApplication.class)
public class HelpFragmentTest {

    @Test
    public void rowsOpenTheirPages() throws Exception {
        MarketingApplication app = (MarketingApplication) RuntimeEnvironment.getApplication();
        ChatSettings settings = new ChatSettings(app, new LocaleContextWrapper(app) { });
        DynamicFeatureManager features = new DynamicFeatureManager(app, settings);
        // The session stub answers getTransitioning with the feature manager, getSettings with the
        // settings, and every other call with null.
        TestSessions.install((proxy, method, args) -> method.getName().equals("getTransitioning") ? features
                : method.getName().equals("getSettings") ? settings : null);
        HelpActivity help = Robolectric.buildActivity(HelpActivity.class).setup().get();
        // The rows are the view of the fragment placed in the activity's container.
        View rows = help.getSupportFragmentManager().findFragmentById(help.getContainerId()).getView();

        rows.findViewById(R.id.fragment_help_faq).performClick();
        // getNextStartedActivity hands out started intents in order, so each is read right after
        // its click.
        Intent page = shadowOf(help).getNextStartedActivity();
        assertEquals(BrowserActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(help.getString(R.string.help_faq_url), page.getStringExtra("uri"));
        rows.findViewById(R.id.fragment_help_carrousel).performClick();
        assertEquals(LauncherActivity3.class.getName(), shadowOf(help).getNextStartedActivity().getComponent().getClassName());
    }

    // A finger on the middle of the view: the touch goes through its window as the screen's does.
    static void tap(View view) {
        // The centre is the view's position in its window plus half its size; for example, a 200 x
        // 100 view at (40, 60) is tapped at (140, 110).
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // Down and up go to the root view 50 ms apart, so the touch is routed to the view as a
        // real tap would be; idling then runs any work the tap queued.
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test(expected = ClassCastException.class)
    public void hostMustBeAListener() {
        // LauncherActivity2 is not the help fragment's listener, so attaching the fragment fails
        // with ClassCastException when its transaction runs.
        LauncherActivity2 host = Robolectric.buildActivity(LauncherActivity2.class).setup().get();
        host.showFragment(new HelpFragment());
        host.getSupportFragmentManager().executePendingTransactions();
    }
}
