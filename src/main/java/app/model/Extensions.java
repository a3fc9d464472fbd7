package app.model;

import android.graphics.Rect;
import android.os.Bundle;

/**
 * Bundle helpers.
 */
public final class Extensions {
    private Extensions() {
    }

    /** Stores the constant by its ordinal; null stores nothing, so the key stays absent. */
    public static void putEnum(Bundle bundle, String key, Enum<?> value) {
        if (value != null) {
            bundle.putInt(key, value.ordinal());
        }
    }

    public static final class ImageFit {

        private ImageFit() {
        }

        // Where a bitmap sits in a view that shows it centred and shrunk to fit, never enlarged.
        public static Rect centerInside(int bitmapWidth, int bitmapHeight, int viewWidth, int viewHeight) {
            float scale = Math.min(1f, Math.min((float) viewWidth / bitmapWidth, (float) viewHeight / bitmapHeight));
            int width = Math.round(bitmapWidth * scale);
            int height = Math.round(bitmapHeight * scale);
            int left = (viewWidth - width) / 2;
            int top = (viewHeight - height) / 2;
            return new Rect(left, top, left + width, top + height);
        }
    }
}
