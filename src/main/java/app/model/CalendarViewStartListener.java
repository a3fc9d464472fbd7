/*
 * At the start of the angle sweep, centers the CenterBadgeView in the square of side viewHeight,
 * shifted right by the view's horizontalOffset.
 */
package app.model;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

final class CalendarViewStartListener extends AnimatorListenerAdapter {
    private CalendarView2 calendarView;

    CalendarViewStartListener(CalendarView2 calendarView) {
        this.calendarView = calendarView;
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        CenterBadgeView centerBadge = calendarView.centerBadge;
        // Example: viewHeight 600 and badge size 200 give y 200 and x 200 + horizontalOffset; y
        // can serve for x because the square is viewHeight wide.
        float y = (float) calendarView.viewHeight / 2.0F - (float) (centerBadge.size / 2);
        centerBadge.setY(y);
        centerBadge.setX(y + (float) calendarView.horizontalOffset);
    }
}
