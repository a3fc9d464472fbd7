package app.model;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;

public final class ContextUtils {
    private ContextUtils() {
    }

    // Instant apps exist from API 26 on; before that every app is installed.
    public static boolean isInstantApp(Context context) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && context.getPackageManager().isInstantApp();
    }

    @SuppressWarnings("deprecation")
    public static Parcelable getParcelableCompat(Bundle bundle, String key) {
        return bundle.getParcelable(key);
    }
}
