package app.model;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import java.util.List;

/**
 * Helper methods to start several intents, like the default e-mail app, a Google search
 * or the app's page in the marketplace.
 */
public final class ExternalIntents extends ViewHolderBase {

    /**
     * Opens the store page of the app, or its web listing when no store app can handle it.
     */
    public static void openAppInStore(Context context) {
        // Fixed here, while openListing takes the id from its caller.
        String appId = "com.example.storelisting";
        ExternalIntents.openListingOrWeb(context, "market://details?id=" + appId, "https://play.google.com/store/apps/details?id=" + appId);
    }

    public static void openListing(Context context, String appId) {
        ExternalIntents.openListingOrWeb(context, "market://details?id=" + appId, "https://play.google.com/store/apps/details?id=" + appId);
    }

    /**
     * Checks for a handler first because startActivity throws ActivityNotFoundException when
     * nothing can open the market: URI.
     */
    private static void openListingOrWeb(Context context, String storeUri, String webUrl) {
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setData(Uri.parse(storeUri));
        PackageManager packageManager = context.getPackageManager();
        List handlers = packageManager.queryIntentActivities(intent, 65536);
        if (!handlers.isEmpty()) {
            context.startActivity(intent);
        } else {
            // no store app installed: open the web listing instead
            intent = new Intent("android.intent.action.VIEW");
            intent.setData(Uri.parse(webUrl));
            intent.putExtra("com.android.browser.application_id", "com.example.client");
            context.startActivity(intent);
        }
    }

    /**
     * True when at least one activity accepts a SEND of type message/rfc822.
     */
    public static boolean isEmailAppAvailable(Context context) {
        Intent intent = new Intent("android.intent.action.SEND");
        intent.setType("message/rfc822");
        PackageManager packageManager = context.getPackageManager();
        List handlers = packageManager.queryIntentActivities(intent, 0);
        return handlers.size() != 0;
    }

    public static void sendEmail(Context context, String recipient, String subject, String text) {
        Intent intent = new Intent("android.intent.action.SEND");
        intent.setType("message/rfc822");
        intent.putExtra("android.intent.extra.EMAIL", new String[]{recipient});
        intent.putExtra("android.intent.extra.SUBJECT", subject);
        // With null text the body extra is left out.
        if (text != null) {
            intent.putExtra("android.intent.extra.TEXT", text);
        }

        // Does nothing when no e-mail app is found, so callers get no feedback.
        if (isEmailAppAvailable(context)) {
            context.startActivity(intent);
        }

    }

    /**
     * Shows a dialog that offers a Google web search. The search query is built from the
     * input parameters and leaves out parts that hold more digits than letters.
     */
    public static void searchGoogle(AppBaseActivity activity, String description, String otherAccountnumberCleaned, String otherAccountnumberFormatted) {
        String query = buildSearchQuery(description, otherAccountnumberCleaned, otherAccountnumberFormatted);
        showWebDialog(activity, "https://www.google.nl/search?q=" + Uri.encode(query));
    }

    /**
     * Returns the description, unless its first word is "ideal" or the cleaned value is empty
     * while the formatted value is not. Then the parts of the formatted value that hold more
     * letters than digits are joined, skipping "ccv".
     */
    private static String buildSearchQuery(String description, String otherAccountnumberCleaned, String otherAccountnumberFormatted) {
        // Example: formatted "Webshop*1234-ccv AB12" splits into "Webshop", "1234", "ccv" and
        // "AB12", and only "Webshop" survives.
        StringBuilder query = new StringBuilder();
        // An empty description gives an empty first word; a null description throws.
        String firstWord = description.split(" ")[0];
        // Lowercases with a fixed locale so the match does not depend on the device locale.
        if (!firstWord.toLowerCase(DutchTextFormatter.getLocale()).equals("ideal")
                && (!otherAccountnumberCleaned.equals("") || otherAccountnumberFormatted.length() <= 0)) {
            return description;
        }

        // Adjacent separators produce empty parts, which the next check drops.
        for (String part : otherAccountnumberFormatted.split("[*\\ \\#\\@\\$\\'\\-]")) {
            if (!part.equals("") && !part.toLowerCase(DutchTextFormatter.getLocale()).equals("ccv") && !part.equals(" ")) {
                int letters = 0;
                int digits = 0;

                // Characters that are neither letters nor digits, such as dots, count toward
                // neither total.
                for (char c : part.toCharArray()) {
                    if (Character.isLetter(c)) {
                        ++letters;
                    } else if (Character.isDigit(c)) {
                        ++digits;
                    }
                }

                // Ties are dropped, so "AB12" (2 letters, 2 digits) is left out.
                if (letters > digits) {
                    if (query.length() == 0) {
                        query.append(part);
                    } else {
                        query.append(" ");
                        query.append(part);
                    }
                }
            }
        }

        return query.toString();
    }

    /**
     * Always uses request code 0, so results from these calls cannot be told apart by code.
     */
    public static void startAction(Activity activity, String action) {
        Intent intent = new Intent(action);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        activity.startActivityForResult(intent, 0);
    }

    public static void openAppSettings(Context context) {
        try {
            Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.parse("package:com.example.client"));
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // Used only when the app details screen cannot be resolved.
            Intent fallback = new Intent("android.settings.MANAGE_APPLICATIONS_SETTINGS");
            context.startActivity(fallback);
        }

    }

    public static String userAgent() {
        String httpAgent = System.getProperty("http.agent");
        String versionName = "3.49.3";
        // If http.agent is unset, String.format writes "null" in its place.
        return String.format(DutchTextFormatter.getLocale(), "%s/%s %s", "Bankieren", versionName, httpAgent);
    }

    private static void showWebDialog(AppBaseActivity activity, String url) {
        BrowserLinkClickListener listener = new BrowserLinkClickListener(null, activity, url);
        DialogHelper.show(activity, 2131887310, 2131887309, 2131887726, 2131887663, listener, null, true);
    }
}
