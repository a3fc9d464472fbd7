package o;

// The part of a camera frame that is read; only its top-left corner is used.
public final class CropArea {
    public final int left;
    public final int top;

    public CropArea(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
    }
}
