package app;

/** Coordinates of a series laid out for one draw, four per bar (left, top, right, bottom). */
public abstract class PointBuffer {
    public final float[] buffer;
    protected int index;

    public PointBuffer(int size) {
        this.buffer = new float[size];
    }
}
