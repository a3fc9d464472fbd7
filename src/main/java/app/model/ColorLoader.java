/*
 * Static wrappers that fetch a colour int or a ColorStateList by resource id through
 * ContextCompat; the private constructor prevents instances.
 */
package app.model;

import android.content.Context;
import android.content.res.ColorStateList;

import androidx.core.content.ContextCompat;

/**
 * Loads colours from resources.
 */
public final class ColorLoader {

    private ColorLoader() {
    }

    public static int getColor(Context context, int resId) {
        return ContextCompat.getColor(context, resId);
    }

    public static ColorStateList getColorStateList(Context context, int resId) {
        return ContextCompat.getColorStateList(context, resId);
    }
}
