package app.model;

import android.content.Context;
import android.util.TypedValue;

public final class ThemeResolver {
    private ThemeResolver() {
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
