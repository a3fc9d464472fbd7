/*
 * Reads screen arguments from a Bundle. The require forms and getInt throw IllegalStateException
 * naming the key, while getString gives null for a missing key.
 */
package app.model;

import android.os.Bundle;
import android.os.Parcelable;

/**
 * Reads screen arguments; the require forms fail on a missing key.
 */
public final class BundleExtras {
    private BundleExtras() {
    }

    public static int getInt(Bundle bundle, String key) {
        // getInt alone would return 0 for a missing key, indistinguishable from a stored 0, so
        // presence is checked first.
        if (!bundle.containsKey(key)) {
            throw new IllegalStateException("Missing argument " + key);
        }
        return bundle.getInt(key);
    }

    public static String getString(Bundle bundle, String key) {
        return bundle.getString(key);
    }

    public static String requireString(Bundle bundle, String key) {
        return require(bundle.getString(key), key);
    }

    public static Parcelable requireParcelable(Bundle bundle, String key) {
        return require(bundle.getParcelable(key), key);
    }

    public static char[] requireCharArray(Bundle bundle, String key) {
        return require(bundle.getCharArray(key), key);
    }

    /**
     * A key stored with a null value counts as missing too.
     */
    private static <T> T require(T value, String key) {
        if (value == null) {
            throw new IllegalStateException("Missing argument " + key);
        }
        return value;
    }
}
