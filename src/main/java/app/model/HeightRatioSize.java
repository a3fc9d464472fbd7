/*
 * Defines a size as a fixed fraction of a rectangle's height, with value equality based on that
 * fraction.
 */
package app.model;

import android.graphics.RectF;

import java.util.Arrays;

public final class HeightRatioSize implements RectSize {
    private final float scale;

    public HeightRatioSize(float scaleFactor) {
        super();
        this.scale = scaleFactor;
    }

    @Override
    public final float getSize(RectF contentBounds) {
        // For bounds 200 pixels high and scale 0.25 this returns 50; the width plays no part.
        return contentBounds.height() * this.scale;
    }

    @Override
    public final boolean equals(Object other) {
        boolean result = true;
        if (this == other) {
            return true;
        }

        if (!(other instanceof HeightRatioSize)) {
            return false;
        }

        // Two instances are equal when their scales compare equal with the primitive float
        // operator.
        if (this.scale != ((HeightRatioSize) other).scale) {
            result = false;
        }

        return result;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{Float.valueOf(this.scale)});
    }
}
