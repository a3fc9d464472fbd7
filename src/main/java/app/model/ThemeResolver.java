package app.model;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.util.TypedValue;

public final class ThemeResolver {
    private ThemeResolver() {
    }

    // The theme the manifest gives the activity (else the application's), 0 for none.
    public static int resolveTheme(Context context) {
        if (context instanceof Activity) {
            try {
                return context.getPackageManager().getActivityInfo(((Activity) context).getComponentName(), 0).getThemeResource();
            } catch (PackageManager.NameNotFoundException e) {
                // not declared: the application's theme
            }
        }
        return context.getApplicationInfo().theme;
    }

    public static final class Booleans {
        private Booleans() {
        }

        // The theme's boolean for attr, or defaultValue where the theme sets none.
        public static boolean resolve(Context context, int attr, boolean defaultValue) {
            TypedValue value = new TypedValue();
            if (context.getTheme().resolveAttribute(attr, value, true) && value.type == TypedValue.TYPE_INT_BOOLEAN) {
                return value.data != 0;
            }
            return defaultValue;
        }
    }
}
