package app.model;

import android.content.Context;

/**
 * The marker of today on the safe-to-spend gauge; its day group holds all messages of the period.
 */
public final class TodayMarkerView extends SafeDayView {

    public TodayMarkerView(Context context, DayGroup dayGroup) {
        super(context, dayGroup);
    }

    @Override
    protected final int getNormalBackground() {
        return nl.snsbank.snsbankieren.R.drawable.safe_day_today;
    }

    @Override
    protected final int getSelectedBackground() {
        return nl.snsbank.snsbankieren.R.drawable.safe_day_today;
    }

    public final void placeAt(float x, float y, float size) {
        updateLayout(x, y, size);
    }
}
