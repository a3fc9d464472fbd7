/*
 * Starts LauncherActivity2 through the full setup lifecycle and checks its first screen: a
 * TitleFragment whose view is a WebView loaded with a URL from a string resource, and whose client
 * leaves /app/ links to the WebView. It also checks the activity's shouldHandle answer for two
 * codes.
 */
package app.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

// The splash variant opens on its title screen, a page of the bank's site that keeps its /app/ links inside.
@RunWith(RobolectricTestRunner.class)
@Config(application = BehindCheckApplication.class)
public class LauncherActivity2Test {

    @Test
    public void opensOnTitleScreen() {
        LauncherActivity2 activity = Robolectric.buildActivity(LauncherActivity2.class).setup().get();
        BaseFragment current = (BaseFragment) activity.getCurrentFragment();
        assertTrue(current instanceof TitleFragment);
        WebView web = (WebView) current.getView();
        assertEquals(activity.getString(2131887877), shadowOf(web).getLastLoadedUrl());
        // A false result from shouldOverrideUrlLoading means the WebView loads the link itself
        // instead of handing it off.
        assertFalse(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://bank.example/app/inloggen"));
        // Code 2 is refused and code 1 is accepted.
        assertFalse(activity.shouldHandle(2));
        assertTrue(activity.shouldHandle(1));
    }
}
