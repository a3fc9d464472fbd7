package app;

import android.graphics.Typeface;

/** A series whose values can be written beside its points. */
public interface ValueDataSet {
    int getPointCount();

    Typeface getValueTypeface();

    float getValueTextSize();
}
