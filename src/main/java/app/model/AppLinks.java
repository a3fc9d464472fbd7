package app.model;

import android.net.Uri;
import android.text.TextUtils;

/**
 * Signing app links: https URLs carrying the action's id ("actionid") and its challenge ("challenge") as query parameters.
 */
public final class AppLinks {
    private AppLinks() {
    }

    public static boolean isValid(String link) {
        if (link == null) {
            return false;
        }
        Uri uri = Uri.parse(link);
        return "https".equalsIgnoreCase(uri.getScheme()) && !TextUtils.isEmpty(uri.getHost()) && uri.isHierarchical()
                && !TextUtils.isEmpty(uri.getQueryParameter("actionid"))
                && !TextUtils.isEmpty(uri.getQueryParameter("challenge"));
    }

    public static String extractChallenge(String link) {
        return Uri.parse(link).getQueryParameter("challenge");
    }
}
