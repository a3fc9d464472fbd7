/*
 * Snaps a list view onto an item after it scrolls or is flung. Attaching registers a scroll
 * listener and this object as the list's fling listener. A fling faster than the list's minimum
 * velocity asks the subclass for a target position and starts a SnapScroller toward it. A scroll
 * that moved and then reaches state 0 asks the subclass for a snap view and its remaining
 * distance, then smooth-scrolls by that distance. Subclasses decide the snap view, the target
 * position and the distance.
 */
package app.model;

public abstract class SnapController
        extends ItemListView.FlingListener {
    /**
     * Recreated on every attach with a decelerate interpolator.
     */
    private android.widget.Scroller scroller;
    /**
     * The list currently attached, or null; SnapScroller reads it through its owner.
     */
    ItemListView attached;
    private final ItemListView.ScrollListener scrollListener = new ItemListView.ScrollListener() {
        // Set by any nonzero scroll and cleared once a snap is triggered, so a state change
        // without movement never snaps.
        private boolean pendingSnap = false;

        @Override
        public final void onScrollStateChanged(ItemListView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // Snaps only when the state becomes 0 after movement; clearing the flag first keeps a
            // later 0 state from snapping again.
            if (newState == 0 && this.pendingSnap) {
                this.pendingSnap = false;
                SnapController.this.smoothScrollToTarget();
            }
        }

        @Override
        public final void onScrolled(ItemListView recyclerView, int dx, int dy) {
            if (!(dx == 0 && dy == 0)) {
                this.pendingSnap = true;
            }
        }
    };

    public abstract int[] calculateDistanceToFinalSnap(
            ItemListView.LayoutManager layoutManager, android.view.View targetView);

    /**
     * Returns null when the layout manager cannot supply scroll vectors, which makes onFling
     * return false; needs a list attached because it reads the list's context.
     */
    protected ItemListView.SmoothScroller createSnapScroller(
            ItemListView.LayoutManager layoutManager) {
        if (!(layoutManager instanceof ItemListView.SmoothScroller.ScrollVectorProvider)) {
            return null;
        }
        return new SnapScroller(this, attached.getContext());
    }

    public abstract android.view.View findSnapView(ItemListView.LayoutManager layoutManager);

    public abstract int findTargetSnapPosition(ItemListView.LayoutManager layoutManager,
                                               int velocityX, int velocityY);

    /**
     * Passing the current list does nothing; otherwise the old list loses the scroll and fling
     * listeners, and passing null only detaches.
     */
    public final void setAttachedRecyclerView(ItemListView recyclerView) {
        if (this.attached == recyclerView) {
            return;
        }
        if (this.attached != null) {
            ItemListView.ScrollListener scrollListener = this.scrollListener;
            if (this.attached.scrollListeners != null) {
                this.attached.scrollListeners.remove(scrollListener);
            }
            this.attached.setOnFlingListener(null);
        }
        this.attached = recyclerView;
        if (this.attached != null) {
            // The check runs after attached has been reassigned, so on this throw attached already
            // holds the new list while its listeners were never added.
            if (this.attached.flingListener != null) {
                throw new java.lang.IllegalStateException("An instance of OnFlingListener already set.");
            }
            ItemListView.ScrollListener scrollListener = this.scrollListener;
            if (this.attached.scrollListeners == null) {
                this.attached.scrollListeners = new java.util.ArrayList<>();
            }
            this.attached.scrollListeners.add(scrollListener);
            this.attached.setOnFlingListener(this);
            this.scroller = new android.widget.Scroller(
                    this.attached.getContext(), new android.view.animation.DecelerateInterpolator());
            // Snaps right away so the new list settles on a snap view without waiting for a
            // scroll.
            smoothScrollToTarget();
        }
    }

    @Override
    public final boolean onFling(int velocityX, int velocityY) {
        ItemListView.LayoutManager layoutManager = this.attached.layoutManager;
        if (layoutManager != null) {
            if (this.attached.adapter != null) {
                int minFlingVelocity = this.attached.minFlingVelocity;
                if (java.lang.Math.abs(velocityY) > minFlingVelocity || java.lang.Math.abs(velocityX) > minFlingVelocity) {
                    if (layoutManager instanceof ItemListView.SmoothScroller.ScrollVectorProvider) {
                        ItemListView.SmoothScroller smoothScroller = createSnapScroller(layoutManager);
                        if (smoothScroller != null) {
                            int targetPosition = findTargetSnapPosition(layoutManager, velocityX, velocityY);
                            if (targetPosition != -1) {
                                // The target is set before the layout manager is handed the
                                // scroller.
                                smoothScroller.targetPosition = targetPosition;
                                layoutManager.startSmoothScroll(smoothScroller);
                                return true;
                            }
                        }
                    }
                }
                return false;
            }
        }
        return false;
    }

    /**
     * Scrolls by the distance from the current snap view to its snap point; returns early when
     * nothing is attached, there is no layout manager or snap view, or the distance is already (0,
     * 0).
     */
    final void smoothScrollToTarget() {
        if (this.attached == null) {
            return;
        }
        ItemListView.LayoutManager layoutManager = this.attached.layoutManager;
        if (layoutManager == null) {
            return;
        }
        android.view.View snapView = findSnapView(layoutManager);
        if (snapView == null) {
            return;
        }
        int[] snapDistance = calculateDistanceToFinalSnap(layoutManager, snapView);
        if (!(snapDistance[0] == 0 && snapDistance[1] == 0)) {
            this.attached.smoothScrollBy(snapDistance[0], snapDistance[1], null, java.lang.Integer.MIN_VALUE, false);
        }
    }

    /**
     * Smooth scroller started by onFling; once the target view is found it replaces the remaining
     * motion with that view's exact snap distance.
     */
    private static final class SnapScroller extends DeceleratingScroller {
        final SnapController owner;

        SnapScroller(SnapController snapController, android.content.Context context) {
            super(context);
            this.owner = snapController;
        }

        @Override
        protected final void onTargetFound(android.view.View view, ItemListView.SmoothScroller.Action action) {
            // If the controller detached in the meantime, the action is left unchanged.
            if (this.owner.attached == null) {
                return;
            }
            SnapController controller = this.owner;
            int[] calculateDistanceToFinalSnap = controller.calculateDistanceToFinalSnap(controller.attached.layoutManager, view);
            int dx = calculateDistanceToFinalSnap[0];
            int dy = calculateDistanceToFinalSnap[1];
            // Scroll the remaining snap distance with a decelerating motion.
            int time = calculateTimeForDeceleration(java.lang.Math.max(java.lang.Math.abs(dx), java.lang.Math.abs(dy)));
            // The duration comes from the larger axis distance, for example 120 pixels when dx is
            // -120 and dy is 30; a duration of 0 or less leaves the action as it was.
            if (time > 0) {
                android.view.animation.DecelerateInterpolator interpolator = this.decelerateInterpolator;
                action.dx = dx;
                action.dy = dy;
                action.duration = time;
                action.interpolator = interpolator;
                action.changed = true;
            }
        }

        @Override
        protected final float calculateSpeedPerPixel(android.util.DisplayMetrics dm) {
            // The time per pixel falls as density rises, so one inch of travel (densityDpi pixels)
            // always costs 100; at 160 dpi each pixel costs 0.625.
            return 100.0f / dm.densityDpi;
        }
    }
}
