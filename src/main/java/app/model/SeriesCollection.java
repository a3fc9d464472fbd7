/*
 * Aggregates a list of chart series and caches their combined x and y bounds, plus separate y
 * bounds for series on the left and right axes. calculateBounds must run after seriesList changes,
 * because the getters only read the cached fields. The axis getters fall back to the opposite side
 * when one side has no series. Other helpers count points, fetch a series by index, and look up
 * the point a Highlight refers to.
 */
package app.model;

import app.Highlight;

import java.util.ArrayList;
import java.util.List;

public abstract class SeriesCollection<T extends Series<? extends ChartEntry>> {
    /**
     * Each max starts at -Float.MAX_VALUE and each min at Float.MAX_VALUE. That way the first
     * value compared replaces them, and any value still at its start shows that no series
     * contributed.
     */
    public float yMax = -3.4028235E38f;
    public float yMin = Float.MAX_VALUE;
    public float xMax = -3.4028235E38f;
    public float xMin = Float.MAX_VALUE;
    private float leftYMax = -3.4028235E38f;
    private float leftYMin = Float.MAX_VALUE;
    private float rightYMax = -3.4028235E38f;
    private float rightYMin = Float.MAX_VALUE;
    /**
     * Public and replaceable. Bounds go stale until calculateBounds is called again.
     */
    public List<T> seriesList = new ArrayList();

    public SeriesCollection() {
    }

    public SeriesCollection(List<T> list) {
        this.seriesList = list;
        calculateBounds();
    }

    /**
     * A null list leaves every bound untouched. An empty list resets every bound to its sentinel.
     */
    public void calculateBounds() {
        List<T> list = this.seriesList;
        if (list != null) {
            this.yMax = -3.4028235E38f;
            this.yMin = Float.MAX_VALUE;
            this.xMax = -3.4028235E38f;
            this.xMin = Float.MAX_VALUE;
            for (T t : list) {
                includeBounds(t);
            }
            // The side bounds set by includeBounds are discarded here and rebuilt only from series
            // whose side is exactly LEFT or RIGHT. Each side is seeded from the first series on
            // that side.
            this.leftYMax = -3.4028235E38f;
            this.leftYMin = Float.MAX_VALUE;
            this.rightYMax = -3.4028235E38f;
            this.rightYMin = Float.MAX_VALUE;
            Series firstLeft = findFirstLeft(this.seriesList);
            if (firstLeft != null) {
                this.leftYMax = firstLeft.getYMax();
                this.leftYMin = firstLeft.getYMin();
                // Example: left series with y ranges [2,5] and [-1,3] give leftYMin -1 and
                // leftYMax 5.
                for (T series : this.seriesList) {
                    if (series.getAxisSide() == ValueAxis.Dependency.LEFT) {
                        if (series.getYMin() < this.leftYMin) {
                            this.leftYMin = series.getYMin();
                        }
                        if (series.getYMax() > this.leftYMax) {
                            this.leftYMax = series.getYMax();
                        }
                    }
                }
            }
            Series firstRight = findFirstRight(this.seriesList);
            if (firstRight != null) {
                this.rightYMax = firstRight.getYMax();
                this.rightYMin = firstRight.getYMin();
                for (T series : this.seriesList) {
                    if (series.getAxisSide() == ValueAxis.Dependency.RIGHT) {
                        if (series.getYMin() < this.rightYMin) {
                            this.rightYMin = series.getYMin();
                        }
                        if (series.getYMax() > this.rightYMax) {
                            this.rightYMax = series.getYMax();
                        }
                    }
                }
            }
        }
    }

    // Falls back to the other side when no series is bound to the requested one.
    public final float getAxisYMin(ValueAxis.Dependency side) {
        // A side still at its sentinel has no series. If only left series exist with a minimum of
        // -1, asking for RIGHT returns -1. If neither side has series, the result is
        // Float.MAX_VALUE.
        if (side == ValueAxis.Dependency.LEFT) {
            float f = this.rightYMin;
            if (this.leftYMin == Float.MAX_VALUE) {
                return f;
            }
            return this.leftYMin;
        }
        float f2 = this.leftYMin;
        if (this.rightYMin == Float.MAX_VALUE) {
            return f2;
        }
        return this.rightYMin;
    }

    // Falls back to the other side when no series is bound to the requested one.
    public final float getAxisYMax(ValueAxis.Dependency side) {
        if (side == ValueAxis.Dependency.LEFT) {
            float f = this.rightYMax;
            // If neither side has series, the result is -Float.MAX_VALUE.
            if (this.leftYMax == -3.4028235E38f) {
                return f;
            }
            return this.leftYMax;
        }
        float f2 = this.leftYMax;
        if (this.rightYMax == -3.4028235E38f) {
            return f2;
        }
        return this.rightYMax;
    }

    /**
     * Sums getPointCount over all series. An empty list gives 0.
     */
    public final int getTotalPointCount() {
        int i = 0;
        for (Series series : this.seriesList) {
            i += series.getPointCount();
        }
        return i;
    }

    public final ChartEntry getPointForSelection(Highlight selection) {
        // Only an index past the end of the list returns null. Otherwise the chosen series
        // searches for the point at the Highlight's x and y.
        if (selection.dataSetIndex >= this.seriesList.size()) {
            return null;
        }
        return this.seriesList.get(selection.dataSetIndex).findPoint(selection.x, selection.y);
    }

    public final T getSeries(int i) {
        // Returns null for a null list or any index outside 0 to size-1.
        if (this.seriesList == null || i < 0 || i >= this.seriesList.size()) {
            return null;
        }
        return this.seriesList.get(i);
    }

    /**
     * Widens the overall bounds with one series. This method only widens and never resets, so
     * calculateBounds must reset the sentinels before its loop.
     */
    private void includeBounds(T t) {
        if (this.yMax < t.getYMax()) {
            this.yMax = t.getYMax();
        }
        if (this.yMin > t.getYMin()) {
            this.yMin = t.getYMin();
        }
        if (this.xMax < t.getXMax()) {
            this.xMax = t.getXMax();
        }
        if (this.xMin > t.getXMin()) {
            this.xMin = t.getXMin();
        }
        // Here any side other than LEFT counts toward the right-axis bounds.
        if (t.getAxisSide() == ValueAxis.Dependency.LEFT) {
            if (this.leftYMax < t.getYMax()) {
                this.leftYMax = t.getYMax();
            }
            if (this.leftYMin > t.getYMin()) {
                this.leftYMin = t.getYMin();
                return;
            }
            return;
        }
        if (this.rightYMax < t.getYMax()) {
            this.rightYMax = t.getYMax();
        }
        if (this.rightYMin > t.getYMin()) {
            this.rightYMin = t.getYMin();
        }
    }

    /**
     * Returns the first series bound to LEFT, or null if there is none. findFirstRight does the
     * same for RIGHT.
     */
    private static Series findFirstLeft(List list) {
        for (Series List : (List<Series>) list) {
            if (List.getAxisSide() == ValueAxis.Dependency.LEFT) {
                return List;
            }
        }
        return null;
    }

    private static Series findFirstRight(List list) {
        for (Series List : (List<Series>) list) {
            if (List.getAxisSide() == ValueAxis.Dependency.RIGHT) {
                return List;
            }
        }
        return null;
    }
}
