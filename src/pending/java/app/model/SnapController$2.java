package app.model;

/**
 * Fling scroller that, once the target view is found, replaces the remaining motion with the exact
 * snap distance.
 */
final class SnapController$2 extends DeceleratingScroller {
    final SnapController owner;

    SnapController$2(SnapController snapController, android.content.Context context) {
        super(context);
        this.owner = snapController;
    }

    @Override
    protected final void onTargetFound(android.view.View view, ItemListView.SmoothScroller.Action action) {
        if (this.owner.attached == null) {
            return;
        }
        SnapController controller = this.owner;
        int[] calculateDistanceToFinalSnap = controller.calculateDistanceToFinalSnap(controller.attached.layoutManager, view);
        int dx = calculateDistanceToFinalSnap[0];
        int dy = calculateDistanceToFinalSnap[1];
        // Scroll the remaining snap distance with a decelerating motion.
        int time = calculateTimeForDeceleration(java.lang.Math.max(java.lang.Math.abs(dx), java.lang.Math.abs(dy)));
        // A zero duration leaves the action untouched, so the default motion carries on.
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
        // 100 / densityDpi: at 160 dpi this gives 0.625 per pixel, so denser screens take less
        // time per pixel.
        return 100.0f / dm.densityDpi;
    }
}
