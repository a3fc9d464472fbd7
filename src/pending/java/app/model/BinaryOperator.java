/*
 * Abstract base for a styled data set of IntFunction entries. It keeps display settings such as
 * the label, colors, value colors and text size, typeface, axis side, mode, custom bounds, dash
 * effect, and the highlight and value-drawing switches, and exposes them through final
 * EncryptedPrivateKeyInfo getters. The no-argument constructor fills in the defaults, and the
 * label constructor runs it first before overriding the label. Color lookups by index wrap around
 * their lists. The IntToLongFunction falls back to a shared default from PSource until one is set.
 */
package app.model;

import android.graphics.Color;
import android.graphics.DashPathEffect;

import java.util.ArrayList;
import java.util.List;

public abstract class BinaryOperator<T extends IntFunction> implements EncryptedPrivateKeyInfo<T> {
    private DashPathEffect dashPathEffect;
    private boolean drawValuesEnabled;
    /**
     * axis, colors and highlightEnabled are public, so callers can change them directly without
     * any setter.
     */
    public OfPrimitive.StateListAnimator axis;
    private float customMaximum;
    private float customMinimum;
    public List<Integer> colors;
    public boolean highlightEnabled;
    /**
     * Transient, so it is excluded from Java serialization; while it is null, getIntToLong
     * substitutes the shared default.
     */
    private transient IntToLongFunction intToLong;
    private String label;
    private Properties.StateListAnimator mode;
    private boolean visible;
    private android.graphics.Typeface typeface;
    private float valueTextSize;
    private List<Integer> valueColors;

    public BinaryOperator() {
        this.colors = null;
        this.valueColors = null;
        this.label = "DataSet";
        this.axis = OfPrimitive.StateListAnimator.LEFT;
        this.visible = true;
        this.mode = Properties.StateListAnimator.DEFAULT;
        // Both custom bounds start as NaN, so code that reads them must allow for NaN, since every
        // comparison with it is false.
        this.customMinimum = Float.NaN;
        this.customMaximum = Float.NaN;
        this.dashPathEffect = null;
        this.highlightEnabled = true;
        this.valueTextSize = 17;
        this.drawValuesEnabled = true;
        // Fresh ArrayLists give each instance its own lists, each starting with one entry, which
        // keeps getColor and the modulo lookups from failing on an empty list.
        this.colors = new ArrayList();
        this.valueColors = new ArrayList();
        this.colors.add(Integer.valueOf(Color.rgb(140, 234, 255)));
        this.valueColors.add(-16777216);
    }

    public BinaryOperator(String label) {
        this();
        this.label = label;
    }

    @Override // app.model.EncryptedPrivateKeyInfo
    public final List<Integer> getColors() {
        return this.colors;
    }

    @Override // app.model.EncryptedPrivateKeyInfo
    public final int getColor() {
        // Reads only the first color; if the list has been emptied, this throws
        // IndexOutOfBoundsException.
        return this.colors.get(0).intValue();
    }

    @Override // app.model.EncryptedPrivateKeyInfo
    public final int getColor(int index) {
        List<Integer> list = this.colors;
        // Wraps the index: with three colors, index 4 gives 4 % 3 = 1, the second color. A
        // negative index gives a negative remainder and throws, and an empty list throws
        // ArithmeticException from the modulo.
        return list.get(index % list.size()).intValue();
    }

    @Override // app.model.EncryptedPrivateKeyInfo
    public final String getLabel() {
        return this.label;
    }

    @Override // app.model.EncryptedPrivateKeyInfo
    public final void setVisible(boolean visible) {
        this.visible = visible;
    }

    @Override // app.model.EncryptedPrivateKeyInfo
    public final boolean isVisible() {
        return this.visible;
    }

    @Override // app.model.EncryptedPrivateKeyInfo
    public final void setIntToLong(IntToLongFunction intToLong) {
        // Null is ignored, so once a function has been set it cannot be cleared back to the shared
        // default.
        if (intToLong == null) {
            return;
        }
        this.intToLong = intToLong;
    }

    @Override // app.model.EncryptedPrivateKeyInfo
    public final IntToLongFunction getIntToLong() {
        return this.intToLong == null ? PSource.getDefaultIntToLong() : this.intToLong;
    }

    @Override // app.model.EncryptedPrivateKeyInfo
    public final boolean usesDefaultIntToLong() {
        // True while no function has been set, which is exactly when getIntToLong returns the
        // PSource default.
        return this.intToLong == null;
    }

    @Override // app.model.EncryptedPrivateKeyInfo
    public final int getValueColor(int index) {
        List<Integer> list = this.valueColors;
        // Uses the same wrap-around as getColor(int), applied to the value color list.
        return list.get(index % list.size()).intValue();
    }

    @Override // app.model.EncryptedPrivateKeyInfo
    public final android.graphics.Typeface getTypeface() {
        return this.typeface;
    }

    @Override // app.model.EncryptedPrivateKeyInfo
    public final float getValueTextSize() {
        return this.valueTextSize;
    }

    @Override // app.model.EncryptedPrivateKeyInfo
    public final Properties.StateListAnimator getMode() {
        return this.mode;
    }

    @Override // app.model.EncryptedPrivateKeyInfo
    public final float getCustomMinimum() {
        return this.customMinimum;
    }

    @Override // app.model.EncryptedPrivateKeyInfo
    public final float getCustomMaximum() {
        return this.customMaximum;
    }

    @Override // app.model.EncryptedPrivateKeyInfo
    public final DashPathEffect getDashPathEffect() {
        return this.dashPathEffect;
    }

    @Override // app.model.EncryptedPrivateKeyInfo
    public final boolean isHighlightEnabled() {
        return this.highlightEnabled;
    }

    @Override // app.model.EncryptedPrivateKeyInfo
    public final boolean isDrawValuesEnabled() {
        return this.drawValuesEnabled;
    }

    @Override // app.model.EncryptedPrivateKeyInfo
    public final OfPrimitive.StateListAnimator getAxis() {
        return this.axis;
    }
}
