package app.model;

import com.google.zxing.ResultPoint;

/**
 * The centres of the three finder patterns in the corners of a QR code.
 */
public final class CornerPatterns {
    public final ResultPoint topLeft;
    public final ResultPoint topRight;
    public final ResultPoint bottomLeft;

    public CornerPatterns(ResultPoint topLeft, ResultPoint topRight, ResultPoint bottomLeft) {
        this.topLeft = topLeft;
        this.topRight = topRight;
        this.bottomLeft = bottomLeft;
    }
}
