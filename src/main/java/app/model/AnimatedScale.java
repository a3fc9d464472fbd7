/*
 * Holds a pair of scale factors that start at 1.0, meaning no scaling, plus an animator update
 * listener that only the second constructor sets.
 */
package app.model;

import android.animation.ValueAnimator.AnimatorUpdateListener;

public final class AnimatedScale {
    /**
     * Stays null when the no-argument constructor is used.
     */
    private AnimatorUpdateListener updateListener;
    public float scaleX = 1.0F;
    public float scaleY = 1.0F;

    public AnimatedScale() {
    }

    public AnimatedScale(AnimatorUpdateListener updateListener) {
        this.updateListener = updateListener;
    }

    // Attribute array holding only android:orientation, and that attribute's index in it.
    public static final class OrientationStyleable {
        public static final int INDEX_ORIENTATION = 0;

        public static final int[] ORIENTATION_ATTRS = new int[]{android.R.attr.orientation};
    }
}
