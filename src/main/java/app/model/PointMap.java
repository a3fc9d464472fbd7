package app.model;

/**
 * Maps a point to another point of the same curve.
 */
public interface PointMap {
    ECPoint2 map(ECPoint2 p);
}
