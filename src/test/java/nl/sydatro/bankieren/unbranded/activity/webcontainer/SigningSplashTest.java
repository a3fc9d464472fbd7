/*
 * Drives the AIS signing splash in two separate runs. In the first, the deep link goes through the
 * full activity setup and is refused: the splash stays open, reports an error and starts nothing.
 * In the second, a splash that was never set up is handed straight to the static browser launcher.
 * That run checks the target activity, the rewritten path, the title resource and the task flags
 * of the resulting intent.
 */
package nl.sydatro.bankieren.unbranded.activity.webcontainer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import app.model.AccountData;
import app.model.BrowserActivity;
import app.model.DeepLinkActivity;
import app.model.MarketingApplication;
import app.model.TestSessions;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

/**
 * A signing link asks the session's user store, a hidden class, before its host and path are checked, so
 * the splash stops there and reports the link; opening the browser, with "/online/" paths made mobile, is shown
 * from the splash's own start of it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = app.model.BehindCheckApplication.class)
public class SigningSplashTest {

    @Test
    public void linksStopAtTheHiddenStoreAndBrowserOpensMobilePath() throws Throwable {
        MarketingApplication app = (MarketingApplication) RuntimeEnvironment.getApplication();
        AccountData data = new AccountData(app, null);
        // The session is a dynamic proxy that answers only getAccountData, with the data built
        // above, and returns null for every other method, so the link handling reaches the account
        // data.
        TestSessions.install((proxy, method, args) -> method.getName().equals("getAccountData") ? data : null);
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://bank.example/online/ais?x=1"));
        // setup() runs create, start and resume, so the incoming link is handled before the
        // assertions.
        DeepLinkActivity activity = Robolectric.buildActivity(AisSigningSplashActivity.class, link).setup().get();
        assertFalse(activity.isFinishing());
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("ErrorReporter");
        // Only the last ErrorReporter entry is checked, so earlier reports don't matter; if
        // nothing was logged, logs.get(-1) throws.
        Throwable reported = logs.get(logs.size() - 1).throwable;
        assertEquals("Possible malicious intent will not be handled", reported.getMessage());
        assertTrue(reported.getCause() instanceof ArrayIndexOutOfBoundsException); // ClassResolver's empty table
        // Null means the application started no activity, because the refused link opened neither
        // the browser nor anything else.
        assertEquals(null, shadowOf((Application) app).getNextStartedActivity());

        // This instance is built without setup(), so its link is not handled a second time and
        // startBrowser is the only thing that starts an activity.
        DeepLinkActivity ais = Robolectric.buildActivity(AisSigningSplashActivity.class, link).get();
        // normalizeOnlinePath inserts "mobiel/" after "/online/" and keeps the query, giving the
        // URI that the next assertions expect.
        DeepLinkActivity.startBrowser(ais, DeepLinkActivity.normalizeOnlinePath("https://bank.example/online/ais?x=1"));
        Intent browser = shadowOf(ais).getNextStartedActivity();
        assertEquals(BrowserActivity.class.getName(), browser.getComponent().getClassName());
        assertEquals("https://bank.example/online/mobiel/ais?x=1", browser.getStringExtra("uri"));
        assertEquals(ais.getTitleResId(), browser.getIntExtra("EXTRA_SCREEN_NAME_RESOURCE_ID", 0));
        // The flags must equal exactly NEW_TASK with CLEAR_TASK; any extra flag fails the
        // comparison.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, browser.getFlags());
        assertTrue(ais.isFinishing());
    }
}
