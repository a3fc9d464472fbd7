/*
 * Read side of a chart data set over entries of type T. It gives axis side, ranges, styling and
 * legend form settings, and lookup of entries by index, by x, or nearest to a point. A few setters
 * change the value formatter and whether values are drawn.
 */
package app.model;

import android.graphics.DashPathEffect;
import android.graphics.Typeface;

import java.util.List;

public interface ChartDataSet<T extends ChartEntry> {

    ValueAxis.Dependency axisSide();

    int entryCount();

    LegendOptions.Shape formShape();

    Typeface valueTypeface();

    List<Integer> colors();

    int color();

    List<T> entriesAt(float x);

    float yMin();

    DashPathEffect formDashEffect();

    FloatFormatter valueFormatter();

    float formLineWidth();

    float valueTextSize();

    float formSize();

    boolean isVisible();

    T entryAt(int index);

    int indexOf(T entry);

    float xMin();

    float yMax();

    float xMax();

    String label();

    void setValueFormatter(FloatFormatter formatter);

    T entryNear(float x, float y);

    int colorAt(int index);

    int valueTextColorAt(int index);

    boolean isHighlightEnabled();

    T entryNearRounded(float x, float y, EntryLookup.Rounding rounding);

    void computeRange(float from, float to);

    boolean drawsIcons();

    void setDrawValues(boolean enabled);

    boolean drawsValues();
}
