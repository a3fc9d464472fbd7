package app.model;

import com.google.zxing.common.BitMatrix;

/**
 * The modules of a detected code and the points it was found at.
 */
public final class DetectionResult {
    public final BitMatrix bits;
    public final ImagePoint[] points;

    public DetectionResult(BitMatrix bits, ImagePoint[] points) {
        this.bits = bits;
        this.points = points;
    }
}
