package app.model;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The application's start-up asks a class hidden in the code whether it may go on. That class cannot be
 * resolved (its name table is empty), so start-up stops at the check: it neither passes nor turns into the
 * "Illegal state" refusal.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MarketingApplicationTest {
    @Test
    public void startUpStopsAtTheHiddenCheck() {
        MarketingApplication app = new MarketingApplication();
        app.attachBaseContext(RuntimeEnvironment.getApplication());
        try {
            app.onCreate();
            fail("start-up passed the check");
        } catch (Throwable stopped) {
            assertTrue(String.valueOf(stopped), stopped instanceof ArrayIndexOutOfBoundsException);
        }
    }
}
