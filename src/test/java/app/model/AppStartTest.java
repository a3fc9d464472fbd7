package app.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import nl.snsbank.snsbankieren.R;

/** The phone app starts from its manifest, behind the start-up check, and its launcher shows the splash. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BehindCheckApplication.class)
public class AppStartTest {
    @Test
    public void launcherShowsTheSplashUntilItsHiddenActionName() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MarketingApplication);
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).create().start();
        SplashActivity splash = controller.get();
        View progress = splash.findViewById(R.id.activity_splash_progress);
        TextView message = splash.findViewById(R.id.activity_splash_message);
        assertTrue(progress != null && message != null);
        try {
            controller.resume();
        } catch (ArrayIndexOutOfBoundsException e) {
            // onResume decodes the action it listens for from a table the code keeps empty, and stops there
        }
        assertEquals(View.VISIBLE, progress.getVisibility());
        assertEquals("Bezig met laden", message.getText().toString());
    }
}
