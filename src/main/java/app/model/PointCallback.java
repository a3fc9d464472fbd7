package app.model;

/**
 * Told of each possible pattern centre a detector finds.
 */
public interface PointCallback {
    void onPossiblePoint(ImagePoint point);
}
