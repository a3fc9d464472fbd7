package app.model;

import android.content.res.Resources;

// Sizes given in dp, turned into pixels of the device's screen.
public final class PSource {
    public static float write(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }
}
