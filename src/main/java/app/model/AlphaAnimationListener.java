/*
 * Drives a shared fade across a calendar: on each animation frame it applies the animator's
 * current float value as the alpha of every SafeDayView in the calendar's dayViews map.
 */
package app.model;

import android.animation.ValueAnimator;

import java.util.Iterator;

public final class AlphaAnimationListener implements ValueAnimator.AnimatorUpdateListener
{
    private CalendarView2 calendarView;
    
    public AlphaAnimationListener(final CalendarView2 calendarView) {
        super();
        this.calendarView = calendarView;
    }
    
    public final void onAnimationUpdate(final ValueAnimator valueAnimator) {
        final CalendarView2 calendarView = this.calendarView;
        // The animator must produce Float values, or this cast throws.
        final float floatValue = (float)valueAnimator.getAnimatedValue();
        final Iterator<SafeDayView> iterator = calendarView.dayViews.values().iterator();
        while (iterator.hasNext()) {
            iterator.next().setAlpha(floatValue);
        }
    }
}
