package app.model;

/**
 * Maps a pair of float values to the chart highlight at that point.
 */
public interface UnaryOperator {
    app.Highlight apply(float x, float y);
}
