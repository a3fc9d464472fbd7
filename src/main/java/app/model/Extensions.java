package app.model;

import android.os.Bundle;

/**
 * Bundle helpers.
 */
public final class Extensions {
    private Extensions() {
    }

    /** Stores the constant by its ordinal; null stores nothing, so the key stays absent. */
    public static void putEnum(Bundle bundle, String key, Enum<?> value) {
        if (value != null) {
            bundle.putInt(key, value.ordinal());
        }
    }
}
