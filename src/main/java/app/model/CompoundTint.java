/*
 * Declares setters that apply a color-state tint list and a Porter-Duff blend mode to compound
 * drawables.
 */
package app.model;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;

public interface CompoundTint {
    void setSupportCompoundDrawablesTintList(ColorStateList colorStateList);

    void setSupportCompoundDrawablesTintMode(PorterDuff.Mode mode);
}
