package app.model;

import android.content.Context;
import android.graphics.drawable.Drawable;
import androidx.core.content.ContextCompat;

/**
 * Loads drawables for views and for the app's Resources wrapper.
 */
public final class DrawableManager {
    private static final DrawableManager INSTANCE = new DrawableManager();

    private DrawableManager() {
    }

    public static DrawableManager get() {
        return INSTANCE;
    }

    public static DrawableManager getInstance() {
        return INSTANCE;
    }

    public final Drawable getDrawable(Context context, int resId) {
        return ContextCompat.getDrawable(context, resId);
    }

    /**
     * Drawables asked of ContextResources come from the plain Resources lookup it wraps.
     */
    final Drawable loadDrawable(Context context, ContextResources resources, int resId) {
        return resources.getDrawableSuper(resId);
    }
}
