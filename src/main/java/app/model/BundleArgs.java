package app.model;

import android.os.Bundle;

/**
 * Reads the arguments a task needs from its bundle.
 */
public final class BundleArgs {
    private BundleArgs() {
    }

    /**
     * The string under key; a missing one is an error of the caller.
     */
    public static String requireString(Bundle bundle, String key) {
        String value = bundle.getString(key);
        if (value == null) {
            throw missingArgument(bundle, key);
        }
        return value;
    }

    /**
     * The error for an argument missing from the bundle.
     */
    public static IllegalArgumentException missingArgument(Bundle bundle, String key) {
        return new IllegalArgumentException("Missing argument " + key);
    }
}
