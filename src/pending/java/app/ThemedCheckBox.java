/*
 * A check box that can tint itself from the Material theme. All constructors lead into the
 * three-argument one. It wraps the context with a default style, passes attribute 0 as a color
 * state list to CompositeNumber.valueOf and reads attribute 1 as the useThemeColors flag. When the
 * view is attached with that flag set and CompositeNumber.LiveData returns null, a four-state tint
 * is built from theme colors and applied; setUseMaterialThemeColors(false) passes null instead.
 */
package app;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import nl.snsbank.snsbankieren.R;

public final class ThemedCheckBox extends WildChannelListener
{
    private static final int DEF_STYLE_RES;
    private static final int[][] STATES;
    private ColorStateList tint;
    private boolean useThemeColors;
    
    static {
        DEF_STYLE_RES = 2131952411;
        // Order matters: ColorStateList picks the first state set that matches, and each row lines
        // up with the same index of the color array built in setUseMaterialThemeColors.
        STATES = new int[][] { { android.R.attr.state_enabled, android.R.attr.state_checked }, { android.R.attr.state_enabled, -android.R.attr.state_checked }, { -android.R.attr.state_enabled, android.R.attr.state_checked }, { -android.R.attr.state_enabled, -android.R.attr.state_checked } };
    }
    
    public ThemedCheckBox(final Context context) {
        this(context, null);
    }
    
    public ThemedCheckBox(final Context context, final AttributeSet set) {
        this(context, set, R.attr.checkboxStyle);
    }
    
    public ThemedCheckBox(final Context context, final AttributeSet set, final int n) {
        super(MaterialSupport.ThemeWrapper.wrap(context, set, n, ThemedCheckBox.DEF_STYLE_RES), set, n);
        final Context context2 = this.getContext();
        final TypedArray attributes = MaterialSupport.StyledAttributes.obtain(context2, set, Validators.CheckBoxStyle.attrs, n, ThemedCheckBox.DEF_STYLE_RES);
        if (attributes.hasValue(0)) {
            CompositeNumber.valueOf(this, MaterialSupport.colorStateList(context2, attributes, 0));
        }
        this.useThemeColors = attributes.getBoolean(1, false);
        // Recycled only after both attribute reads, since a recycled TypedArray must not be read.
        attributes.recycle();
    }
    
    @Override
    protected final void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (this.useThemeColors && CompositeNumber.LiveData(this) == null) {
            this.setUseMaterialThemeColors(true);
        }
    }
    
    public final void setUseMaterialThemeColors(final boolean useThemeColors) {
        this.useThemeColors = useThemeColors;
        if (useThemeColors) {
            // The tint is built once and cached, so later calls reuse the colors resolved from the
            // theme on the first call.
            if (this.tint == null) {
                final int[][] states = ThemedCheckBox.STATES;
                final int[] array = new int[states.length];
                final int activatedColor = Themes.StackKing.resolveColor(this.getContext(), R.attr.colorControlActivated, this.getClass().getCanonicalName());
                final int surfaceColor = Themes.StackKing.resolveColor(this.getContext(), R.attr.colorSurface, this.getClass().getCanonicalName());
                final int onSurfaceColor = Themes.StackKing.resolveColor(this.getContext(), R.attr.colorOnSurface, this.getClass().getCanonicalName());
                array[0] = MaterialSupport.compositeOver(MaterialSupport.withAlpha(activatedColor, Math.round(Color.alpha(activatedColor))), surfaceColor);
                // The enabled, unchecked state uses onSurface at 54% of its alpha; for an opaque
                // color, 255 * 0.54 = 137.7 rounds to 138, and the result is composited over the
                // surface color.
                array[1] = MaterialSupport.compositeOver(MaterialSupport.withAlpha(onSurfaceColor, Math.round(Color.alpha(onSurfaceColor) * 0.54f)), surfaceColor);
                array[2] = MaterialSupport.compositeOver(MaterialSupport.withAlpha(onSurfaceColor, Math.round(Color.alpha(onSurfaceColor) * 0.38f)), surfaceColor);
                array[3] = MaterialSupport.compositeOver(MaterialSupport.withAlpha(onSurfaceColor, Math.round(Color.alpha(onSurfaceColor) * 0.38f)), surfaceColor);
                this.tint = new ColorStateList(states, array);
            }
            CompositeNumber.valueOf(this, this.tint);
        }
        else {
            CompositeNumber.valueOf(this, null);
        }
    }
}
