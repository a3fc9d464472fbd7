package app.model;

/**
 * The centre of an alignment pattern, with the module size it was seen at.
 */
public final class AlignmentMark extends ImagePoint {
    final float moduleSize;

    AlignmentMark(float x, float y, float moduleSize) {
        super(x, y);
        this.moduleSize = moduleSize;
    }
}
