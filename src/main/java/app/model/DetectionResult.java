package app.model;

/**
 * The modules of a detected code and the points it was found at.
 */
public final class DetectionResult {
    public final BitGrid bits;
    public final ImagePoint[] points;

    public DetectionResult(BitGrid bits, ImagePoint[] points) {
        this.bits = bits;
        this.points = points;
    }
}
