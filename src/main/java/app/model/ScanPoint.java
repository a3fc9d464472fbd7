/*
 * An immutable pair of float coordinates, x and y.
 */
package app.model;

public final class ScanPoint {
    public final float x;
    public final float y;

    public ScanPoint(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
