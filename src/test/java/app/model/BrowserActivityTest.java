/*
 * Builds BrowserActivity with a "uri" extra and a screen-name resource id, finds the
 * AccountsScreen it adds, and drives that screen's WebView client directly. Links on the host
 * named by one string resource stay in the web view, and other links start an outside activity.
 * onResult sends the result link out as a view intent and finishes the browser.
 */
package app.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The in-app browser loads the link it was given; its own pages stay inside, any other link and the page's
 * result open outside, and the result closes the browser.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BehindCheckApplication.class)
public class BrowserActivityTest {

    @Test
    public void loadsLinkAndSendsOtherPagesOutside() throws Exception {
        MarketingApplication app = TestSessions.install((proxy, method, args) -> null);
        Intent intent = new Intent(app, BrowserActivity.class).putExtra("uri", "https://bank.example/online/mobiel/ais")
                .putExtra("EXTRA_SCREEN_NAME_RESOURCE_ID", 2131887567);
        BrowserActivity browser = Robolectric.buildActivity(BrowserActivity.class, intent).setup().get();
        // Runs the fragment transaction the activity queued, so the AccountsScreen is the first
        // fragment when it is read.
        browser.getSupportFragmentManager().executePendingTransactions();
        AccountsScreen screen = (AccountsScreen) browser.getSupportFragmentManager().getFragments().get(0);
        WebView web = screen.getView().findViewById(nl.snsbank.snsbankieren.R.id.fragment_webcontainer_webview);
        assertEquals("https://bank.example/online/mobiel/ais", shadowOf(web).getLastLoadedUrl());
        assertEquals(browser.getString(2131887567), browser.getTitle().toString());

        // The host comes from that string resource, so this link counts as the browser's own
        // whatever host the resources name.
        String own = "https://" + browser.getString(2131887783) + "/online/mobiel/next";
        // A false return lets the web view load the link itself. A true return means the browser
        // took the link and started an outside activity.
        assertFalse(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, own));
        assertNull(shadowOf(browser).getNextStartedActivity());
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://elsewhere.example/"));
        assertEquals("https://elsewhere.example/", shadowOf(browser).getNextStartedActivity().getDataString());

        screen.onResult("https://bank.example/done");
        Intent out = shadowOf(browser).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, out.getAction());
        assertEquals("https://bank.example/done", out.getDataString());
        assertTrue(browser.isFinishing());
    }

    /**
     * Creating the browser without a "uri" extra must throw during onCreate.
     */
    @Test(expected = IllegalArgumentException.class)
    public void noLinkNoBrowser() {
        Robolectric.buildActivity(BrowserActivity.class).create();
    }
}
