package app.model;

import android.content.Intent;
import android.net.Uri;

/**
 * Reads how the launcher intent started the app.
 */
public final class LaunchIntents {

    private LaunchIntents() {
    }

    /**
     * True when the app was started again from the recent apps list.
     */
    public static boolean isLaunchedFromHistory(Intent intent) {
        return intent != null && (intent.getFlags() & Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY) != 0;
    }

    public static DeepLink parseDeepLink(Uri data) {
        return new DeepLink(data);
    }
}
