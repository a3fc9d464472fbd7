/*
 * A SafeDayView variant that supplies its own normal and selected background resource IDs.
 * CalendarView2.updateDays lays it out with eventDayY and adds it after the plain day views.
 */
package app.model;

import android.content.Context;
import android.util.AttributeSet;

public final class EventDayView extends SafeDayView {

    public EventDayView(Context context, DayGroup dayGroup) {
        super(context, dayGroup);
    }

    public EventDayView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EventDayView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected final int getNormalBackground() {
        return 2131231047;
    }

    @Override
    protected final int getSelectedBackground() {
        return 2131231048;
    }
}
