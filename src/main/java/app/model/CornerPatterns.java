package app.model;

/**
 * The centres of the three finder patterns in the corners of a QR code.
 */
public final class CornerPatterns {
    public final ImagePoint topLeft;
    public final ImagePoint topRight;
    public final ImagePoint bottomLeft;

    public CornerPatterns(ImagePoint topLeft, ImagePoint topRight, ImagePoint bottomLeft) {
        this.topLeft = topLeft;
        this.topRight = topRight;
        this.bottomLeft = bottomLeft;
    }
}
