package app.model;

import java.util.ArrayDeque;

/** A float point taken from a small pool; it must not be used after recycle. */
public final class PooledPointF {
    private static final ArrayDeque<PooledPointF> POOL = new ArrayDeque<>();

    public float x;
    public float y;

    private PooledPointF() {
    }

    public static PooledPointF obtain(float x, float y) {
        PooledPointF point;
        synchronized (POOL) {
            point = POOL.poll();
        }
        if (point == null) {
            point = new PooledPointF();
        }
        point.x = x;
        point.y = y;
        return point;
    }

    public static void recycle(PooledPointF point) {
        synchronized (POOL) {
            POOL.push(point);
        }
    }
}
