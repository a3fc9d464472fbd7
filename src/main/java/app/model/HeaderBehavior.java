/*
 * Lays out a CoordinatorLayout child and then keeps a vertical offset on it through a helper that
 * is created on the first layout. Offsets requested before that layout are kept in
 * pendingTopOffset and applied once, right after it. On every later layout the helper's layoutTop
 * and layoutLeft are refreshed from the view before applyOffsets runs.
 */
package app.model;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

public class HeaderBehavior<V extends View> extends CoordinatorLayout.Behavior<V> {
    private HeaderScrollingViewBehavior offsetHelper;
    private int pendingTopOffset = 0;
    private int pendingLeftOffset = 0;

    public HeaderBehavior() {
    }

    public HeaderBehavior(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    /**
     * Returns true only when a helper exists, vertical offsets are enabled and the offset actually
     * changes.
     */
    public boolean setTopAndBottomOffset(int offset) {
        HeaderScrollingViewBehavior headerScrollingViewBehavior = this.offsetHelper;
        if (headerScrollingViewBehavior != null) {
            if (headerScrollingViewBehavior.verticalOffsetEnabled && headerScrollingViewBehavior.offsetTop != offset) {
                headerScrollingViewBehavior.offsetTop = offset;
                headerScrollingViewBehavior.applyOffsets();
                return true;
            }
            return false;
        }
        // Not laid out yet: remember the offset until the first layout.
        this.pendingTopOffset = offset;
        // Returns false here even though the value is stored, because nothing has been applied
        // yet.
        return false;
    }

    public int getTopAndBottomOffset() {
        HeaderScrollingViewBehavior headerScrollingViewBehavior = this.offsetHelper;
        if (headerScrollingViewBehavior != null) {
            return headerScrollingViewBehavior.offsetTop;
        }
        // Before the first layout this is 0, even if a pending offset has been stored.
        return 0;
    }

    /**
     * Subclasses can override this hook; by default it uses the standard CoordinatorLayout
     * placement.
     */
    protected void layoutChild(CoordinatorLayout coordinatorLayout, V v, int layoutDirection) {
        coordinatorLayout.onLayoutChild(v, layoutDirection);
    }

    @Override
    public boolean onLayoutChild(CoordinatorLayout coordinatorLayout, V v, int layoutDirection) {
        layoutChild(coordinatorLayout, v, layoutDirection);
        if (this.offsetHelper == null) {
            this.offsetHelper = new HeaderScrollingViewBehavior(v);
        }
        HeaderScrollingViewBehavior headerScrollingViewBehavior = this.offsetHelper;
        // The position is read after layoutChild so that it reflects where the parent has just
        // placed the view.
        headerScrollingViewBehavior.layoutTop = headerScrollingViewBehavior.view.getTop();
        headerScrollingViewBehavior.layoutLeft = headerScrollingViewBehavior.view.getLeft();
        headerScrollingViewBehavior.applyOffsets();
        int pendingOffset = this.pendingTopOffset;
        // A pending value of 0 means nothing was requested, since the offset starts at 0 anyway.
        if (pendingOffset != 0) {
            // Apply an offset that was requested before the first layout.
            HeaderScrollingViewBehavior helper = this.offsetHelper;
            if (helper.verticalOffsetEnabled && helper.offsetTop != pendingOffset) {
                helper.offsetTop = pendingOffset;
                helper.applyOffsets();
            }
            // Cleared so the pending offset is applied only once and does not override offsets set
            // later.
            this.pendingTopOffset = 0;
        }
        // Returning true tells CoordinatorLayout that the child has already been laid out.
        return true;
    }
}
