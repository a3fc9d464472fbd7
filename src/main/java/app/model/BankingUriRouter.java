/*
 * Turns in-app URLs on the banking authority into navigation on a BottomNavActivity. The static
 * matcher maps each path to an integer code, and route looks the code up and calls navigateTo for
 * that section. isAppUri checks only the scheme.
 */
package app.model;

import android.content.UriMatcher;
import android.net.Uri;
import android.os.Bundle;

public final class BankingUriRouter {
    /**
     * -1 is the code that match returns for an unknown path; route has no branch for it, so such
     * URLs do nothing.
     */
    private static final UriMatcher matcher = new UriMatcher(-1);

    static {
        matcher.addURI("banking", "accounts", 10);
        matcher.addURI("banking", "transfer", 20);
        matcher.addURI("banking", "settings", 30);
        matcher.addURI("banking", "messages", 50);
        matcher.addURI("banking", "help", 40);
        matcher.addURI("banking", "cross-sell", 60);
        matcher.addURI("banking", "settings/contactInformation", 70);
    }

    public static boolean isAppUri(String url) {
        return "app".equals(Uri.parse(url).getScheme());
    }

    public static void route(BottomNavActivity activity, String url) {
        int match = matcher.match(Uri.parse(url));
        if (match == 10) {
            activity.navigateTo(NavSection.OVERVIEW);
        } else if (match == 20) {
            // Transfer opens only when the session settings enable payments; otherwise the call
            // does nothing.
            if (activity.getSession().getSettings().paymentsEnabled) {
                activity.navigateTo(NavSection.TRANSFER);
            }
        } else if (match == 30) {
            activity.navigateTo(NavSection.SETTINGS);
        } else if (match == 40) {
            activity.navigateTo(NavSection.HELP);
        } else if (match == 50) {
            activity.navigateTo(NavSection.MESSAGES);
        } else if (match == 70) {
            // The contact path opens settings and passes an extra naming the screen to show inside
            // it.
            Bundle fragmentArgs = new Bundle();
            fragmentArgs.putString("EXTRA_NAVIGATE_TO_FRAGMENT", "SHOW_CONTACT_SETTINGS");
            activity.navigateTo(NavSection.SETTINGS, fragmentArgs, false);
        }
    }
}
