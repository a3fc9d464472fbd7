/*
 * A list of bar points with a label, axis, colours and drawing options, read by chart code through
 * its getters. Point lookups cast each entry to BarPoint. Colour lookups cycle through their lists
 * by index modulo size. Values get a default number format unless labelFormatter is set.
 */
package app.model;

import android.graphics.Typeface;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import app.BarPoint;
import app.ValueDataSet;

/** A series of bars with its colours and drawing options. */
public class BarSeries implements ValueDataSet {
    private final List<? extends ChartEntry> points;
    public String label;
    public ValueAxis.Dependency axisDependency = ValueAxis.Dependency.LEFT;
    public List<Integer> colors = new ArrayList<>();
    public List<Integer> entryColors = new ArrayList<>();
    public int backgroundColor = 0xFFD7D7D7;
    public int highlightColor = 0xFF000000;
    public int highlightAlpha = 120;
    public float borderWidth;
    public float cornerRadius;
    public float spacing;
    public boolean drawBorder;
    public boolean roundedCorners;
    public boolean drawIcons;
    public boolean drawValues = true;
    public boolean highlightEnabled = true;
    public boolean visible = true;
    public FloatFormatter labelFormatter;
    public Typeface valueTypeface;
    public float valueTextSize = ChartUtils.dpToPx(9.0f);

    public BarSeries(List<? extends ChartEntry> points, String label) {
        // A null list becomes an empty one, so the count is 0 and the lookups find nothing.
        this.points = points != null ? points : new ArrayList<ChartEntry>();
        this.label = label;
        // Starts with one colour; getColor and getColor(index) read this list, so it must keep at
        // least one entry.
        colors.add(0xFF8CEAFF);
    }

    public ValueAxis.Dependency getAxis() {
        return axisDependency;
    }

    public BarPoint getPoint(int index) {
        // Every entry must be a BarPoint, or this throws ClassCastException.
        return (BarPoint) points.get(index);
    }

    @Override
    public int getPointCount() {
        return points.size();
    }

    public int indexOf(BarPoint point) {
        return points.indexOf(point);
    }

    /** The bar at x, or the nearest one; of bars at the same x the one nearest y. */
    public BarPoint getPointForXY(float x, float y) {
        BarPoint best = null;
        for (int i = 0; i < points.size(); i++) {
            BarPoint point = getPoint(i);
            // The nearest x wins. For points at x 1 and 3 and a query at 2.2, the distances are
            // 1.2 and 0.8, so x 3 is picked. Among points at the same x, the one nearest y wins,
            // and on a tie the earlier point stays. An empty series returns null.
            if (best == null || Math.abs(point.getX() - x) < Math.abs(best.getX() - x)
                    || (point.getX() == best.getX() && Math.abs(point.getY() - y) < Math.abs(best.getY() - y))) {
                best = point;
            }
        }
        return best;
    }

    /** The most parts a bar of this series has. */
    public int getStackSize() {
        // Starts at 1, so plain bars count as one part. Points with stacks of 2 and 3 values give
        // 3.
        int size = 1;
        for (int i = 0; i < points.size(); i++) {
            float[] values = getPoint(i).stackValues;
            if (values != null && values.length > size) {
                size = values.length;
            }
        }
        return size;
    }

    public boolean isStacked() {
        return getStackSize() > 1;
    }

    public List<Integer> getColors() {
        return colors;
    }

    public int getColor() {
        return colors.get(0);
    }

    public int getColor(int index) {
        // Colours cycle: with three colours, index 4 gives the colour at 1.
        return colors.get(index % colors.size());
    }

    /** Borders are drawn in the bar colour. */
    public int getBorderColor() {
        return getColor();
    }

    public float getBorderWidth() {
        // The width counts only while drawBorder is set; otherwise it is 0.
        return drawBorder ? borderWidth : 0.0f;
    }

    /** The column behind each bar is drawn in the background colour. */
    public int getShadowColor() {
        return backgroundColor;
    }

    public int getHighlightColor() {
        return highlightColor;
    }

    public int getHighlightAlpha() {
        return highlightAlpha;
    }

    public FloatFormatter getValueFormatter() {
        if (labelFormatter != null) {
            return labelFormatter;
        }
        // With no formatter set, each call builds a new DecimalFormat with one decimal and groups
        // of three. In an English locale, 1234567.89 becomes "1,234,567.9".
        DecimalFormat format = new DecimalFormat("###,###,##0.0");
        return value -> format.format(value);
    }

    public int getValueTextColor(int index) {
        // Black when no entry colours are set, else they cycle by index like the bar colours.
        return entryColors.isEmpty() ? 0xFF000000 : entryColors.get(index % entryColors.size());
    }

    @Override
    public Typeface getValueTypeface() {
        return valueTypeface;
    }

    @Override
    public float getValueTextSize() {
        return valueTextSize;
    }

    public boolean isDrawValuesEnabled() {
        return drawValues;
    }

    public boolean isHighlightEnabled() {
        return highlightEnabled;
    }

    public boolean isVisible() {
        return visible;
    }
}
