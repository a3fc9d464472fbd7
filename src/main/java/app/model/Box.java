package app.model;

// A pixel rectangle, both corners inclusive: a run from x 3 to 5 on row 7 is Box(3, 7, 5, 7).
public final class Box {
    public int left;
    public int top;
    public int right;
    public int bottom;

    public Box(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    public Box(Box other) {
        this(other.left, other.top, other.right, other.bottom);
    }

    // Grows this box to cover other as well.
    public final void union(Box other) {
        left = Math.min(left, other.left);
        top = Math.min(top, other.top);
        right = Math.max(right, other.right);
        bottom = Math.max(bottom, other.bottom);
    }
}
