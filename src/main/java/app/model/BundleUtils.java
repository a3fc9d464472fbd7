package app.model;

import android.os.Bundle;

import java.util.Calendar;

/**
 * Reads the extras that screens pass each other in their argument bundles.
 */
public final class BundleUtils {

    private BundleUtils() {
    }

    /**
     * A date stored as milliseconds (Bundle.putLong); null when the key is absent.
     */
    public static Calendar getCalendar(Bundle bundle, String key) {
        if (bundle == null || !bundle.containsKey(key)) {
            return null;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(bundle.getLong(key));
        return calendar;
    }

    public static String IconCompatParcelizer(Bundle bundle, String key) {
        return bundle != null ? bundle.getString(key) : null;
    }

    public static char[] getCharArray(Bundle bundle, String key) {
        return bundle != null ? bundle.getCharArray(key) : null;
    }
}
