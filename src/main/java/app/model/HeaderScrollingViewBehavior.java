package app.model;

import android.view.View;

/**
 * Moves a view by offsetTop from the top it was laid out at.
 */
final class HeaderScrollingViewBehavior {
    final View view;
    int layoutTop;
    int layoutLeft;
    int offsetTop;
    boolean verticalOffsetEnabled = true;

    HeaderScrollingViewBehavior(View view) {
        this.view = view;
    }

    void applyOffsets() {
        view.offsetTopAndBottom(offsetTop - (view.getTop() - layoutTop));
    }
}
