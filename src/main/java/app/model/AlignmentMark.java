package app.model;

import com.google.zxing.ResultPoint;

/**
 * The centre of an alignment pattern, with the module size it was seen at.
 */
public final class AlignmentMark extends ResultPoint {
    final float moduleSize;

    AlignmentMark(float x, float y, float moduleSize) {
        super(x, y);
        this.moduleSize = moduleSize;
    }
}
