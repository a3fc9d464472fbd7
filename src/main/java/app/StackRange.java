package app;

/** The value span one part of a stacked bar covers. */
public final class StackRange {
    public float from;
    public float to;

    public StackRange(float from, float to) {
        this.from = from;
        this.to = to;
    }
}
