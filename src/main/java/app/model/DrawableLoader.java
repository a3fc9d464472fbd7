package app.model;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

/**
 * Loads drawables from resources or theme attributes.
 */
public final class DrawableLoader {

    private static final DrawableLoader INSTANCE = new DrawableLoader();

    private DrawableLoader() {
    }

    public static DrawableLoader getInstance() {
        return INSTANCE;
    }

    public static DrawableLoader get() {
        return INSTANCE;
    }

    public static Drawable getDrawable(Context context, int resId) {
        return ContextCompat.getDrawable(context, resId);
    }

    public static Drawable load(Context context, int resId) {
        return getDrawable(context, resId);
    }

    /**
     * A fresh copy of the drawable, shown in grey when desaturate is set.
     */
    public static Drawable load(Context context, int resId, boolean desaturate) {
        Drawable drawable = getDrawable(context, resId).mutate();
        if (desaturate) {
            ColorMatrix matrix = new ColorMatrix();
            matrix.setSaturation(0f);
            drawable.setColorFilter(new ColorMatrixColorFilter(matrix));
        }
        return drawable;
    }

    /**
     * The drawable that the theme attribute attr points to, or null.
     */
    public Drawable loadDrawable(Context context, int attr) {
        TypedArray values = context.obtainStyledAttributes(new int[] {attr});
        try {
            return values.getDrawable(0);
        } finally {
            values.recycle();
        }
    }
}
