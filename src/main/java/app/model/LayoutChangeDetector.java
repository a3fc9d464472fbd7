/*
 * Holds a linear layout manager and a shared full-size layout params object with zero margins. It
 * also offers a recursive check that finds any view in a subtree whose layout transition is
 * currently changing layout.
 */
package app.model;

import android.animation.LayoutTransition;
import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.LinearLayoutManager;

final class LayoutChangeDetector {
    LinearLayoutManager layoutManager;
    /**
     * Static and shared, so any code that changes it changes it for every user.
     */
    static final ViewGroup.MarginLayoutParams MARGIN_PARAMS = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

    static {
        MARGIN_PARAMS.setMargins(0, 0, 0, 0);
    }

    LayoutChangeDetector(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    // True if the view or any of its descendants has a layout transition that is changing layout.
    static boolean isLayoutChanging(View v) {
        // Views that are not groups cannot hold a transition, so they fall through to false.
        if (v instanceof ViewGroup) {
            ViewGroup vg = (ViewGroup) v;
            LayoutTransition transition = vg.getLayoutTransition();
            if (transition != null && transition.isChangingLayout()) {
                return true;
            }
            int ncount = vg.getChildCount();
            for (int i = 0; i < ncount; i++) {
                // Depth-first search that returns at the first changing transition, so the whole
                // subtree is walked only when none is changing.
                if (LayoutChangeDetector.isLayoutChanging(vg.getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }
}
