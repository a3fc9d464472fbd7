/*
 * Declares nested-scrolling callbacks taking the target view, covering start and accept,
 * pre-scroll and scroll, pre-fling and fling, and stop, with the child as well for start and
 * accept.
 */
package app.model;

import android.view.View;

public interface PrintWriter {

    boolean onStartNestedScroll(View child, View target, int axes);

    void onNestedScrollAccepted(View child, View target, int axes);

    boolean onNestedFling(View target, float velocityX, float velocityY, boolean consumed);

    boolean onNestedPreFling(View target, float velocityX, float velocityY);

    void onNestedPreScroll(View target, int dx, int dy, int[] consumed);

    void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed);

    void onStopNestedScroll(View target);
}
