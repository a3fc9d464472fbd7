/*
 * A SafeDayView variant with its own normal and selected backgrounds; CalendarView2.updateDays
 * positions it with dayOffset in its non-event branch.
 */
package app.model;

import android.content.Context;
import android.util.AttributeSet;

public final class PlainDayView extends SafeDayView {

    public PlainDayView(Context context, DayGroup dayGroup) {
        super(context, dayGroup);
    }

    public PlainDayView(Context context) {
        super(context);
    }

    public PlainDayView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected final int getNormalBackground() {
        return 2131231045;
    }

    @Override
    protected final int getSelectedBackground() {
        return 2131231046;
    }
}
