package app.model;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

/**
 * The intents that resolve a Play services problem: its store page, or its settings page.
 */
public final class IntentFactory {

    private IntentFactory() {
    }

    /** The store page of the package; the campaign id, when given, tells the store who sent the user. */
    public static Intent createWebOrMarketIntent(String packageName, String campaignId) {
        Uri.Builder uri = Uri.parse("market://details").buildUpon().appendQueryParameter("id", packageName);
        if (!TextUtils.isEmpty(campaignId)) {
            uri.appendQueryParameter("pcampaignid", campaignId);
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, uri.build());
        intent.setPackage("com.android.vending");
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
        return intent;
    }

    /** An instant app can't open the store app: the store page opens on the web. */
    public static Intent createInstantAppIntent() {
        return new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=com.google.android.gms"));
    }

    /** The package's settings page, where a disabled package is enabled again. */
    public static Intent createMarketIntent(String packageName) {
        return new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.fromParts("package", packageName, null));
    }
}
