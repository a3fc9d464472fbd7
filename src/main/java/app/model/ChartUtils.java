package app.model;

import android.content.res.Resources;
import android.graphics.Paint;
import android.graphics.Rect;

/** Measures used by the chart renderers. */
public final class ChartUtils {
    private static final Rect BOUNDS = new Rect();

    private ChartUtils() {
    }

    public static float dpToPx(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }

    /** Height of the text's own bounds, e.g. of "Q" for a label line. */
    public static int textHeight(Paint paint, String text) {
        synchronized (BOUNDS) {
            BOUNDS.set(0, 0, 0, 0);
            paint.getTextBounds(text, 0, text.length(), BOUNDS);
            return BOUNDS.height();
        }
    }

    public static PooledSize measureText(Paint paint, String text) {
        return PooledSize.obtain(paint.measureText(text), textHeight(paint, text));
    }

    /** Size of the box that holds a width x height box turned by the given degrees. */
    public static PooledSize rotatedSize(float width, float height, float degrees) {
        double radians = Math.toRadians(degrees);
        double cos = Math.abs(Math.cos(radians));
        double sin = Math.abs(Math.sin(radians));
        return PooledSize.obtain((float) (width * cos + height * sin), (float) (width * sin + height * cos));
    }
}
