package app.model;

/**
 * Multiplies a point's x coordinate by a fixed field element.
 */
public final class ScalingPointMap implements PointMap {
    private final FieldElement scale;

    public ScalingPointMap(FieldElement scale) {
        this.scale = scale;
    }

    @Override
    public final ECPoint2 map(ECPoint2 p) {
        return p.getCurve().createPointWithCoordinates(p.getRawXCoord().multiply(scale), p.getRawYCoord(), p.zs, p.compressed);
    }
}
