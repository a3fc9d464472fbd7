/*
 * Opens StoreRateActivity and answers its StorePrompt by clicking one of the dialog's buttons,
 * then idles the main looper before checking what was started and whether the screen is finishing.
 * Rating goes to the store app only when the package manager resolves a market intent, which one
 * test registers on the shadow package manager; otherwise an https listing opens. The last test
 * recreates the activity to check the prompt is not added a second time.
 */
package app.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

// The rate screen asks through its prompt; "rate" opens the store app, else the web listing; either answer closes it.
@RunWith(RobolectricTestRunner.class)
@Config(application = BehindCheckApplication.class)
public class StoreRateActivityTest {

    private static StoreRateActivity open() {
        // setup() runs the lifecycle through resume, so the prompt is already shown when this
        // returns.
        return Robolectric.buildActivity(StoreRateActivity.class).setup().get();
    }

    private static void answer(StoreRateActivity activity, int button) {
        // The prompt is found by its class name used as fragment tag; a different tag makes this
        // null and the next line throws.
        StorePrompt prompt = (StorePrompt) activity.getSupportFragmentManager().findFragmentByTag(StorePrompt.class.getName());
        ((AlertDialog) prompt.getDialog()).getButton(button).performClick();
        // Idling lets work posted by the click, such as finishing or starting an activity, run
        // before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void rate(StoreRateActivity activity) {
        answer(activity, DialogInterface.BUTTON_POSITIVE);
    }

    @Test
    public void laterClosesTheScreen() {
        StoreRateActivity activity = open();
        answer(activity, DialogInterface.BUTTON_NEGATIVE);
        assertTrue(activity.isFinishing());
        // "Later" closes the screen without starting anything, so no intent is recorded.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void rateOpensWebListingWithoutStoreApp() {
        StoreRateActivity activity = open();
        // No activity resolves the market intent here, so the https listing at /store/apps/details
        // is opened.
        rate(activity);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https", intent.getData().getScheme());
        assertEquals("/store/apps/details", intent.getData().getPath());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void rateOpensStoreApp() {
        StoreRateActivity activity = open();
        ResolveInfo store = new ResolveInfo();
        store.activityInfo = new ActivityInfo();
        store.activityInfo.packageName = "store.example";
        store.activityInfo.name = "Store";
        Intent market = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.example.storelisting"));
        // Registers an app for this market intent; the activity's own market intent has to match
        // it for the store app to be chosen over the web listing.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(market, store);
        rate(activity);
        assertEquals("market", shadowOf(activity).getNextStartedActivity().getData().getScheme());
    }

    @Test
    public void turnedScreenKeepsOnePrompt() {
        ActivityController<StoreRateActivity> controller = Robolectric.buildActivity(StoreRateActivity.class).setup();
        // The restored fragment manager brings the prompt back, so exactly one fragment means
        // creating the activity again does not add a second prompt.
        controller.recreate();
        StoreRateActivity activity = controller.get();
        assertEquals(1, activity.getSupportFragmentManager().getFragments().size());
        answer(activity, DialogInterface.BUTTON_NEGATIVE);
        assertTrue(activity.isFinishing());
    }
}
