package app;

/** A touched bar: its value position, its series, the part of a stack, and where it was drawn. */
public class Highlight {
    public float x;
    public float y;
    public int dataSetIndex;
    public int stackIndex = -1;
    public float drawX;
    public float drawY;

    public Highlight(float x, float y, int dataSetIndex) {
        this.x = x;
        this.y = y;
        this.dataSetIndex = dataSetIndex;
    }
}
