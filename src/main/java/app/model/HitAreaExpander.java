/*
 * Enlarges a small view's tap area by installing a TouchDelegate on its parent. It must run after
 * layout, because the hit rectangle comes from the view's laid-out bounds.
 */
package app.model;

import android.content.Context;
import android.graphics.Rect;
import android.view.TouchDelegate;
import android.view.View;

public final class HitAreaExpander implements Runnable {
    private View target;
    private Context context;
    private View parent;

    // Grows the target's touch area on the parent to the minimum touch size when it is smaller.
    @Override
    public final void run() {
        View view = this.target;
        Context context = this.context;
        View view2 = this.parent;
        Rect rect = new Rect();
        boolean shouldExpand = false;
        // getHitRect gives bounds in the parent's coordinates, which is the frame TouchDelegate
        // expects when it is installed on the parent.
        view.getHitRect(rect);
        int heightDiff = rect.bottom - rect.top;
        int widthDiff = rect.right - rect.left;
        int minSize = context.getResources().getDimensionPixelSize(2131165442);
        if (heightDiff < minSize) {
            // Half of the shortfall goes to each side. With a height of 30 and a minimum of 48,
            // toExpand is 9, so top moves up 9 and bottom moves down 9. An odd shortfall loses one
            // pixel to integer division.
            int toExpand = (minSize - heightDiff) / 2;
            rect.top -= toExpand;
            rect.bottom += toExpand;
            shouldExpand = true;
        }
        if (widthDiff < minSize) {
            int toExpand = (minSize - widthDiff) / 2;
            rect.left -= toExpand;
            rect.right += toExpand;
            shouldExpand = true;
        }
        if (shouldExpand) {
            // This replaces any delegate the parent already had, so only one child per parent can
            // be expanded this way.
            view2.setTouchDelegate(new TouchDelegate(rect, view));
        }
    }

    public HitAreaExpander(View view, Context context, View view2) {
        this.target = view;
        this.context = context;
        this.parent = view2;
    }
}
