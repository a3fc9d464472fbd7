/*
 * Resolves theme color attributes for a Context: read gives a single color int,
 * resolveColorStateList gives a ColorStateList, and write gives the attribute's disabled-state
 * color. The static arrays are state sets for querying a ColorStateList, and stateNotEnabled is
 * the one write uses.
 */
package app.model;

import android.R;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.TypedValue;

final class Display {
    static final int[] stateNotEnabled = {-16842910};
    static final int[] read = {R.attr.state_focused};
    static final int[] statePressed = {R.attr.state_pressed};
    static final int[] write = {R.attr.state_checked};
    static final int[] stateNone = new int[0];
    /**
     * write reuses one TypedValue per thread, created on first use.
     */
    private static final ThreadLocal<TypedValue> tlValue = new ThreadLocal<>();
    /**
     * Its single slot is overwritten with the requested attribute at the start of each lookup by
     * read and resolveColorStateList.
     */
    private static final int[] tempArray = new int[1];

    public static int read(Context context, int i) {
        int[] attrs = tempArray;
        attrs[0] = i;
        Activity.Dialog dialog = new Activity.Dialog(context, context.obtainStyledAttributes(null, attrs));
        try {
            // Index 0 refers to the one requested attribute, and an unresolved attribute yields
            // the default 0. The finally block recycles the TypedArray whether or not getColor
            // throws.
            return dialog.array.getColor(0, 0);
        } finally {
            dialog.array.recycle();
        }
    }

    public static ColorStateList resolveColorStateList(Context context, int i) {
        int[] attrs = tempArray;
        attrs[0] = i;
        Activity.Dialog dialog = new Activity.Dialog(context, context.obtainStyledAttributes(null, attrs));
        try {
            return dialog.getColorStateList(0);
        } finally {
            dialog.array.recycle();
        }
    }

    // Color of the attribute in the disabled state
    public static int write(Context context, int i) {
        ColorStateList colorStateList = resolveColorStateList(context, i);
        // A stateful list carries its own disabled color, so that color is looked up directly,
        // falling back to the list's default color when no state matches.
        if (colorStateList != null && colorStateList.isStateful()) {
            return colorStateList.getColorForState(stateNotEnabled, colorStateList.getDefaultColor());
        }
        ThreadLocal<TypedValue> threadLocal = tlValue;
        TypedValue typedValue = threadLocal.get();
        if (typedValue == null) {
            typedValue = new TypedValue();
            threadLocal.set(typedValue);
        }
        // Passing true follows attribute references until it reaches the final value.
        context.getTheme().resolveAttribute(R.attr.disabledAlpha, typedValue, true);
        float f = typedValue.getFloat();
        int color = read(context, i);
        // Otherwise the plain color's alpha is scaled by the theme's disabledAlpha: alpha 255 with
        // disabledAlpha 0.5 gives round(127.5) = 128.
        return Activity.withAlpha(color, Math.round(Color.alpha(color) * f));
    }
}
