/*
 * Static pass-throughs to ContextCompat, giving a colour int, a Drawable, or a
 * permission-granted/denied result without API-level checks at the call site.
 */
package app.model;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

// Colours, drawables and permission checks of a context, on every API level (ContextCompat).
public final class BaseDexClassLoader {
    /**
     * Not instantiable; all members are static.
     */
    private BaseDexClassLoader() {
    }

    public static int write(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }

    public static Drawable IconCompatParcelizer(Context context, int drawableRes) {
        return ContextCompat.getDrawable(context, drawableRes);
    }

    public static int ComponentActivity$2(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }
}
