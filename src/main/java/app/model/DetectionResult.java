package app.model;

import com.google.zxing.ResultPoint;
import com.google.zxing.common.BitMatrix;

/**
 * The modules of a detected code and the points it was found at.
 */
public final class DetectionResult {
    public final BitMatrix bits;
    public final ResultPoint[] points;

    public DetectionResult(BitMatrix bits, ResultPoint[] points) {
        this.bits = bits;
        this.points = points;
    }
}
