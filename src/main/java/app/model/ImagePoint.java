package app.model;

/**
 * A point of an image, in pixels.
 */
public class ImagePoint {
    public final float x;
    public final float y;

    public ImagePoint(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public static float distance(ImagePoint a, ImagePoint b) {
        return (float) Math.hypot(a.x - b.x, a.y - b.y);
    }
}
