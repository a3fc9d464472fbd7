/*
 * Models a curve point whose x and y are raw values that, together with the z values in zs, give
 * the affine point in the curve's coordinate system. A point with no z values, or whose first z is
 * one, is already affine. normalize divides out z and feeds getAffineX, getAffineY and the
 * prime-field compression bit. multiply passes through to the curve's shared multiplier, and
 * subclasses supply add, twice and negate.
 */
package app.model;

import java.math.BigInteger;

/**
 * Point of an elliptic curve. Coordinates x and y are raw: with zs they give the affine point in
 * the curve's coordinate system. Both null is the point at infinity.
 */
public abstract class ECPoint2 {
    protected ECCurve curve;
    protected FieldElement x;
    protected FieldElement y;
    protected FieldElement[] zs;
    protected boolean compressed;

    protected ECPoint2(ECCurve curve, FieldElement x, FieldElement y) {
        this(curve, x, y, initialZs(curve));
    }

    protected ECPoint2(ECCurve curve, FieldElement x, FieldElement y, FieldElement[] zs) {
        this.curve = curve;
        this.x = x;
        this.y = y;
        this.zs = zs;
    }

    /**
     * A point without a curve, or on an affine curve (system 0), gets no z values. Every other
     * system gets a single z equal to one, which leaves the raw x and y already affine.
     */
    private static FieldElement[] initialZs(ECCurve curve) {
        if (curve == null || curve.coordinateSystem == 0) {
            return new FieldElement[0];
        }
        return new FieldElement[]{curve.createFieldElement(BigInteger.ONE)};
    }

    public abstract ECPoint2 add(ECPoint2 b);

    public abstract ECPoint2 twice();

    public abstract ECPoint2 negate();

    /**
     * A copy with no curve, from the affine coordinates.
     */
    public abstract ECPoint2 detach();

    protected abstract boolean getCompressionYTilde();

    /**
     * Doubles first and then adds b, which gives 2P + b; threeTimes passes this point in as b to
     * get 3P.
     */
    public ECPoint2 twicePlus(ECPoint2 b) {
        return twice().add(b);
    }

    public ECPoint2 threeTimes() {
        return twicePlus(this);
    }

    public ECCurve getCurve() {
        return curve;
    }

    /**
     * Infinity is marked by a null coordinate, so a point with only one of x or y set also counts
     * as infinity.
     */
    public boolean isInfinity() {
        return x == null || y == null;
    }

    public FieldElement getXCoord() {
        return x;
    }

    public FieldElement getYCoord() {
        return y;
    }

    public FieldElement getRawXCoord() {
        return x;
    }

    public FieldElement getRawYCoord() {
        return y;
    }

    /**
     * An index outside zs gives null rather than an exception, and an affine point has no z at
     * all.
     */
    public FieldElement getZCoord(int index) {
        return index < 0 || index >= zs.length ? null : zs[index];
    }

    public FieldElement getAffineX() {
        return normalize().getXCoord();
    }

    public FieldElement getAffineY() {
        return normalize().getYCoord();
    }

    /**
     * The same point with z one, so that x and y are affine.
     */
    public ECPoint2 normalize() {
        // Infinity, an affine point and a point whose z is already one come back unchanged with no
        // field inversion.
        if (isInfinity() || zs.length == 0 || zs[0].isOne()) {
            return this;
        }
        FieldElement zInv = zs[0].invert();
        // In Jacobian coordinates x = X/Z² and y = Y/Z³. With Z = 2 that is x = X/4 and y = Y/8.
        // Every other system divides both coordinates by Z once.
        if (curve.coordinateSystem == 2) {
            FieldElement zInv2 = zInv.square();
            return curve.createPoint(x.multiply(zInv2), y.multiply(zInv2.multiply(zInv)), compressed);
        }
        return curve.createPoint(x.multiply(zInv), y.multiply(zInv), compressed);
    }

    public ECPoint2 multiply(BigInteger k) {
        // A zero scalar or the point at infinity gives infinity at once, and the curve's
        // multiplier is never built or called.
        if (isInfinity() || k.signum() == 0) {
            return curve.getInfinity();
        }
        return curve.getMultiplier().multiply(this, k);
    }

    /**
     * Point of a curve over a prime field.
     */
    public abstract static class PrimePoint extends ECPoint2 {
        protected PrimePoint(ECCurve curve, FieldElement x, FieldElement y) {
            super(curve, x, y);
        }

        protected PrimePoint(ECCurve curve, FieldElement x, FieldElement y, FieldElement[] zs) {
            super(curve, x, y, zs);
        }

        @Override
        protected boolean getCompressionYTilde() {
            // The compression bit is the lowest bit of the affine y, so a projective point is
            // normalized first.
            return getAffineY().testBitZero();
        }
    }

    /**
     * Point of a curve over a binary field.
     */
    public abstract static class AbstractBinary extends ECPoint2 {
        protected AbstractBinary(ECCurve curve, FieldElement x, FieldElement y) {
            super(curve, x, y);
        }

        protected AbstractBinary(ECCurve curve, FieldElement x, FieldElement y, FieldElement[] zs) {
            super(curve, x, y, zs);
        }
    }
}
