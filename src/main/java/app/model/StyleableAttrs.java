/*
 * Static arrays of framework attribute ids grouped by animator or transition setting. When one is
 * passed to an obtainStyledAttributes call, each id's position in the array is its index in the
 * result.
 */
package app.model;

final class StyleableAttrs {
    static final int[] ATTRS_ANIMATOR = new int[]{android.R.attr.interpolator, android.R.attr.duration, android.R.attr.startDelay, android.R.attr.matchOrder};
    static final int[] ATTRS_RESIZE_CLIP = new int[]{android.R.attr.resizeClip};
    static final int[] ATTRS_TRANSITION_VISIBILITY = new int[]{android.R.attr.transitionVisibilityMode};
    static final int[] ATTRS_FADING_MODE = new int[]{android.R.attr.fadingMode};
    static final int[] ATTRS_TRANSITION_ORDERING = new int[]{android.R.attr.transitionOrdering};
}
