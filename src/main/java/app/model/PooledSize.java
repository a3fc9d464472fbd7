package app.model;

import java.util.ArrayDeque;

/** A width and height taken from a small pool, so measuring during a draw does not allocate. */
public final class PooledSize {
    private static final ArrayDeque<PooledSize> POOL = new ArrayDeque<>();

    public float width;
    public float height;

    private PooledSize() {
    }

    public static PooledSize obtain(float width, float height) {
        PooledSize size;
        synchronized (POOL) {
            size = POOL.poll();
        }
        if (size == null) {
            size = new PooledSize();
        }
        size.width = width;
        size.height = height;
        return size;
    }

    public static void recycle(PooledSize size) {
        synchronized (POOL) {
            POOL.push(size);
        }
    }
}
