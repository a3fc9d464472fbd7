package app.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.List;

import nl.sydatro.bankieren.unbranded.activity.psd2.Psd2SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

// Job 6.2: with PSD2 on, the redirect link is read, then the session's bank lookup (a hidden class) stops it.
@RunWith(RobolectricTestRunner.class)
@Config(application = BehindCheckApplication.class)
public class Psd2SplashTest {

    @Test
    public void linkStopsAtTheHiddenBankLookupAndIsReported() throws Exception {
        MarketingApplication app = (MarketingApplication) RuntimeEnvironment.getApplication();
        ChatSettings settings = new ChatSettings(app, new LocaleContextWrapper(app) { });
        DynamicFeatureManager features = new DynamicFeatureManager(app, settings);
        Object session = Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {ToolbarCallbacks.class},
                (proxy, method, args) -> method.getName().equals("getTransitioning") ? features
                        : method.getName().equals("getChatSettings") ? settings : null);
        Field field = MarketingApplication.class.getDeclaredField("actionEvent");
        field.setAccessible(true);
        field.set(app, session);
        app.acquire();

        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("app://psd2?state=s1&code=c1"));
        Psd2SplashActivity activity = Robolectric.buildActivity(Psd2SplashActivity.class, link).create().get();

        assertNull(shadowOf((Application) app).getNextStartedActivity());
        assertFalse(activity.isFinishing());
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("ErrorReporter");
        Throwable reported = logs.get(logs.size() - 1).throwable;
        assertEquals("Possible malicious intent will not be handled", reported.getMessage());
        assertTrue(reported.getCause() instanceof ArrayIndexOutOfBoundsException); // ClassResolver's empty table
    }
}
