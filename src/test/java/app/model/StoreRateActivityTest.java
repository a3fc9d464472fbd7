package app.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

// Job 1.3: the rate screen asks through its prompt; "rate" opens the store app, else the web listing.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StoreRateActivityTest {

    private static StoreRateActivity open() {
        StoreRateActivity activity = Robolectric.buildActivity(StoreRateActivity.class).create().get();
        activity.getSupportFragmentManager().executePendingTransactions();
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag(StorePrompt.class.getName()) instanceof StorePrompt);
        return activity;
    }

    @Test
    public void rateOpensWebListingWithoutStoreApp() {
        StoreRateActivity activity = open();
        activity.onOpenStore();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https", intent.getData().getScheme());
        assertEquals("/store/apps/details", intent.getData().getPath());
    }

    @Test
    public void rateOpensStoreApp() {
        StoreRateActivity activity = open();
        ResolveInfo store = new ResolveInfo();
        store.activityInfo = new ActivityInfo();
        store.activityInfo.packageName = "store.example";
        store.activityInfo.name = "Store";
        Intent market = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.example.storelisting"));
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(market, store);
        activity.onOpenStore();
        assertEquals("market", shadowOf(activity).getNextStartedActivity().getData().getScheme());
    }
}
