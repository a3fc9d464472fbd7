/*
 * Static helpers that resolve colour resources through ContextCompat for the given context's
 * theme.
 */
package app.model;

import android.content.Context;
import android.content.res.ColorStateList;

import androidx.core.content.ContextCompat;

// Colours of the app's theme by resource id.
final class ThemeColors {

    private ThemeColors() {
    }

    /**
     * Returns the whole state list, for colour resources defined as selectors.
     */
    static ColorStateList get(Context context, int colorRes) {
        return ContextCompat.getColorStateList(context, colorRes);
    }

    static int getColor(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }
}
