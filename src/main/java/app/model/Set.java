/*
 * Holds drawing settings: an enabled flag, x and y offsets, a typeface, a text size and a text
 * colour. It has getters plus two setters that pass their values through PSource.write.
 */
package app.model;

import android.graphics.Color;
import android.graphics.Typeface;

public abstract class Set{

    public boolean enabled = true;

    protected float xOffset = 5f;
    protected float yOffset = 5f;
    public Typeface typeface = null;

    protected float textSize = 10f;

    public int textColor = Color.BLACK;

    public final float getCustomView( ){ return xOffset; }

    public final void resetCustomView() {
        // Resets the x offset to PSource.write applied to -4.
        xOffset = PSource.write ( -4f );
    }

    public final float getTitleOptional( ){ return yOffset; }

    /* clamps the size to 6..24 before converting it */
    public final void setHideOffset( float Hide )
    {
        // Example: 30 becomes 24 and 3 becomes 6 before the call, while 12 passes through
        // unchanged.
        textSize = PSource.write(Hide>24f?24f:Hide<6f?6f:Hide);
    }

    public final float getHideOffset( ){ return textSize; }
}
