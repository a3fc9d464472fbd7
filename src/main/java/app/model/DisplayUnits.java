package app.model;

import android.content.res.Resources;
import android.util.TypedValue;

public final class DisplayUnits {
    private DisplayUnits() {
    }

    /** Density-independent pixels in pixels of the device's display. */
    public static float dpToPx(float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().getDisplayMetrics());
    }
}
