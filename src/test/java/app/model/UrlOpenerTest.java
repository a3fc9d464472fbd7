/*
 * Points ContextProvider's activitySource at a Robolectric activity and calls openUrl, then checks
 * the returned flag and the intent the activity recorded. The success case goes through the opener
 * held by AppState.Holder. The refusal cases use a fresh UrlOpener, first before this test assigns
 * an activity and then with a blank URL.
 */
package app.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

// The SDK's URL opener, as AppState holds it: a view intent from the activity in front, or false.
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class UrlOpenerTest {

    @Test
    public void opensUrlFromTheActivityInFront() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ContextProvider.getInstance().activitySource = () -> activity;
        assertTrue(AppState.Holder.get().urlOpener.openUrl("https://example.org/a"));
        Intent started = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("https://example.org/a", started.getDataString());
    }

    @Test
    public void refusesWithoutActivityOrWithBlankUrl() {
        // This call comes before this test assigns activitySource and is expected to return false.
        assertFalse(new UrlOpener().openUrl("https://example.org/a"));
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ContextProvider.getInstance().activitySource = () -> activity;
        assertFalse(new UrlOpener().openUrl("  "));
        // No recorded intent shows that the blank URL started nothing, even with an activity
        // available.
        assertEquals(null, Shadows.shadowOf(activity).getNextStartedActivity());
    }
}
