/*
 * Abstract base holding a fixed-size float array, a cursor index and a pair of scale factors that
 * subclasses use. reset only rewinds the index and leaves the stored values untouched.
 */
package app.model;

public abstract class Dictionary<T> {

    protected int index = 0;
    protected float scaleX = 1.0F;
    protected float scaleY = 1.0F;
    private int modeFlags = 0;
    private int flags = 0;

    public final float[] values;

    public Dictionary(int size){
        index = 0;
        values = new float[size];
    }

    public final void reset() {
        index = 0;
    }

    public final void setScale(float scaleX, float scaleY) {
        this.scaleX = scaleX;
        this.scaleY = scaleY;
    }

}
