package app.model;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

/**
 * Loads drawables for the views that set their icons by resource id.
 */
public final class Looper {

    private static final Looper INSTANCE = new Looper();

    private Looper() {
    }

    public static Looper read() {
        return INSTANCE;
    }

    public Drawable IconCompatParcelizer(Context context, int resId) {
        return ContextCompat.getDrawable(context, resId);
    }
}
