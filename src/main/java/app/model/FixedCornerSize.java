/*
 * Gives the same corner size for every rectangle, and compares and hashes instances by that single
 * float.
 */
package app.model;

import android.graphics.RectF;

import java.util.Arrays;

public final class FixedCornerSize implements RectSize {
    private final float value;

    public FixedCornerSize(float f) {
        this.value = f;
    }

    @Override
    public final float getSize(RectF f) {
        return this.value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The float is compared with !=, so two distinct instances holding NaN are never equal.
        if (!(obj instanceof FixedCornerSize) || this.value != ((FixedCornerSize) obj).value) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{Float.valueOf(this.value)});
    }
}
