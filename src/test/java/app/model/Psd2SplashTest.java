/*
 * Follows a PSD2 deep link into Psd2SplashActivity, with a session installed through TestSessions.
 * With the default features, nothing is started, the activity finishes and ErrorReporter logs a
 * wrapped ArrayIndexOutOfBoundsException. With a PSD2_PROPOSITIE entry saved, the splash screen is
 * started instead.
 */
package app.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import nl.sydatro.bankieren.unbranded.activity.psd2.Psd2SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

// With PSD2 on, the redirect link is read, then the session's bank lookup (a hidden class) stops it;
// with PSD2 off the link opens the splash screen.
@RunWith(RobolectricTestRunner.class)
@Config(application = BehindCheckApplication.class)
public class Psd2SplashTest {

    /**
     * The installed proxy answers by method name: getTransitioning gives the feature manager,
     * getMarketing a fresh MarketingState, getChatSettings the settings, and any other call null.
     * app.acquire runs only after install, and the manager is returned so that a caller can save
     * features into the same object the session hands out.
     */
    private static DynamicFeatureManager session(MarketingApplication app) throws Exception {
        ChatSettings settings = new ChatSettings(app, new LocaleContextWrapper(app) { });
        DynamicFeatureManager features = new DynamicFeatureManager(app, settings);
        MarketingState marketing = new MarketingState();
        TestSessions.install((proxy, method, args) -> method.getName().equals("getTransitioning") ? features
                : method.getName().equals("getMarketing") ? marketing
                : method.getName().equals("getChatSettings") ? settings : null);
        app.acquire();
        return features;
    }

    private static Psd2SplashActivity follow() {
        // The link's scheme is the package name, and it carries state and code query parameters.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("nl.sydatro.bankieren.unbranded://psd2?state=s1&code=c1"));
        return Robolectric.buildActivity(Psd2SplashActivity.class, link).create().get();
    }

    @Test
    public void linkStopsAtTheHiddenBankLookupAndIsReportedAndClosed() throws Exception {
        MarketingApplication app = (MarketingApplication) RuntimeEnvironment.getApplication();
        session(app);
        Psd2SplashActivity activity = follow();

        // Nothing is started from the application either, so no hand-off took place before the
        // stop.
        assertNull(shadowOf((Application) app).getNextStartedActivity());
        assertTrue(activity.isFinishing());
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("ErrorReporter");
        // Only the last ErrorReporter entry is read, so earlier entries from the same run do not
        // change the check.
        Throwable reported = logs.get(logs.size() - 1).throwable;
        assertEquals("Possible malicious intent will not be handled", reported.getMessage());
        assertTrue(reported.getCause() instanceof ArrayIndexOutOfBoundsException); // ClassResolver's empty table
    }

    @Test
    public void withPsd2OffTheLinkOpensTheSplashScreen() throws Exception {
        MarketingApplication app = (MarketingApplication) RuntimeEnvironment.getApplication();
        ParcelableNote off = new ParcelableNote();
        off.feature = AppFeature.PSD2_PROPOSITIE;
        // A single entry naming PSD2_PROPOSITIE, with no other fields set, is enough to make the
        // link open the splash screen.
        session(app).saveFeatures(new ArrayList<>(Collections.singletonList(off)));
        Psd2SplashActivity activity = follow();

        assertEquals(SplashActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
