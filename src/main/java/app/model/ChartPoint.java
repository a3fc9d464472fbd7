package app.model;

import java.util.ArrayDeque;

/** A chart value or pixel position in double precision, taken from a small pool. */
public final class ChartPoint {
    private static final ArrayDeque<ChartPoint> POOL = new ArrayDeque<>();

    public double x;
    public double y;

    private ChartPoint() {
    }

    public static ChartPoint of(double x, double y) {
        ChartPoint point;
        synchronized (POOL) {
            point = POOL.poll();
        }
        if (point == null) {
            point = new ChartPoint();
        }
        point.x = x;
        point.y = y;
        return point;
    }

    public static void recycle(ChartPoint point) {
        synchronized (POOL) {
            POOL.push(point);
        }
    }
}
