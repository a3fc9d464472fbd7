/*
 * SafeDayView day cell that changes only the two background drawables used when deselected and
 * selected, and keeps the default scale of 1. SafeDayView.create picks it when a day has no main
 * income, is not mixed, and has exactly one negative amount.
 */
package app.model;

import android.content.Context;
import android.util.AttributeSet;

public final class ExpenseFutureDayView extends SafeDayView {
    @Override
    protected int getNormalBackground() {
        return 2131231042;
    }

    @Override
    protected int getSelectedBackground() {
        return 2131231043;
    }

    /*
     * CTOR
     */
    public ExpenseFutureDayView(Context context) {
        super(context);
    }

    public ExpenseFutureDayView(Context context, DayGroup dayGroup) {
        super(context, dayGroup);
    }

    public ExpenseFutureDayView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExpenseFutureDayView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
