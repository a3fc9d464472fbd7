/*
 * SafeDayView day cell for days with more than one positive or more than one negative amount, as
 * picked by SafeDayView.create. It has its own backgrounds and a larger resting size.
 */
package app.model;

import android.content.Context;
import android.util.AttributeSet;

public final class MixedFutureDayView extends SafeDayView {

    public MixedFutureDayView(Context context, DayGroup dayGroup) {
        super(context, dayGroup);
    }

    public MixedFutureDayView(Context context) {
        super(context);
    }

    public MixedFutureDayView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int getNormalBackground() {
        return 2131231049;
    }

    @Override
    protected int getSelectedBackground() {
        return 2131231050;
    }

    @Override
    public float getScale() {
        // updateLayout multiplies only the normal size by this. A base of 40 gives 48 at rest,
        // while the selected size stays 1.8 * 40 = 72.
        return 1.2f;
    }
}
