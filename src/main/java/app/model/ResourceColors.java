/*
 * Static helpers that turn a color resource id into a color int through ContextCompat.getColor;
 * get just delegates to getColor.
 */
package app.model;

import android.content.Context;
import androidx.core.content.ContextCompat;

public final class ResourceColors {
    private ResourceColors() {
    }

    public static int getColor(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }

    public static int get(Context context, int colorRes) {
        return getColor(context, colorRes);
    }
}
