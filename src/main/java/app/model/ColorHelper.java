/*
 * Static colour helpers over AndroidX: resource lookup, resolving a theme attribute with a
 * fallback, and alpha or compositing arithmetic through ColorUtils.
 */
package app.model;

import android.content.Context;
import android.util.TypedValue;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;

public final class ColorHelper {
    private ColorHelper() {
    }

    public static int getColor(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }

    // The theme's colour for attr, or defaultColor where the theme sets none.
    public static int resolveColor(Context context, int attr, int defaultColor) {
        TypedValue value = new TypedValue();
        // resolveAttribute with resolveRefs true follows references; false means the theme does
        // not set attr.
        if (!context.getTheme().resolveAttribute(attr, value, true)) {
            return defaultColor;
        }
        // When the attribute points at a resource, the colour is loaded by that id; otherwise data
        // holds the value itself.
        return value.resourceId != 0 ? ContextCompat.getColor(context, value.resourceId) : value.data;
    }

    public static int withAlpha(int color, int alpha) {
        return ColorUtils.setAlphaComponent(color, alpha);
    }

    public static int compositeColors(int foreground, int background) {
        return ColorUtils.compositeColors(foreground, background);
    }
}
