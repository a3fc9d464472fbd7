/*
 * Describes a binary-field elliptic curve of degree 571 with a = 0 and b = 1. It reports itself as
 * Koblitz, so createMultiplier hands out a KoblitzMultiplier. The constructor fills in the
 * coefficients, order and cofactor 4 for the base class. Points are always BinaryPointProjective
 * objects in coordinate system 6, the only one accepted, and each instance keeps one point at
 * infinity.
 */
package app.model;

import java.math.BigInteger;

public final class Binary571K1Curve extends ECCurve.Binary {
    /**
     * Built with null coordinates while the instance is initialized, so getInfinity returns this
     * same object on every call for this curve.
     */
    private BinaryPointProjective infinity = new BinaryPointProjective(this, null, null);

    @Override
    public final ECCurve cloneCurve() {
        return new Binary571K1Curve();
    }


    @Override
    public final boolean isKoblitz() {
        return true;
    }
    @Override
    public final PointMultiplier createMultiplier() {
        return new KoblitzMultiplier();
    }


    public Binary571K1Curve() {
        // The three small numbers match the exponents of x^10 + x^5 + x^2 + 1, the reduction
        // polynomial that Gf2m571.reduce folds by.
        super(571, 2, 5, 10);
        a = new Binary571FieldElement(BigInteger.valueOf(0));
        b = new Binary571FieldElement(BigInteger.valueOf(1));
        order = new BigInteger(1, HexCodec.decode("020000000000000000000000000000000000000000000000000000000000000000000000131850E1F19A63E4B391A8DB917F4138B630D84BE5D639381E91DEB45CFE778F637C1001"));
        cofactor = BigInteger.valueOf(4);
        // Must stay equal to the single value that supportsCoordinateSystem accepts.
        coordinateSystem = 6;
    }

    @Override
    public final int getFieldSize() {
        return 571;
    }

    @Override
    public final boolean supportsCoordinateSystem(int coordinateSystem) {
        return coordinateSystem == 6;
    }

    @Override
    public final FieldElement createFieldElement(BigInteger bigInteger) {
        return new Binary571FieldElement(bigInteger);
    }

    @Override
    public final ECPoint2 createPoint(FieldElement fieldElement, FieldElement fieldElement2, boolean withCompression) {
        return new BinaryPointProjective(this, fieldElement, fieldElement2, withCompression);
    }

    @Override
    public final ECPoint2 createPointWithCoordinates(FieldElement fieldElement, FieldElement fieldElement2, FieldElement[] fieldElementArr, boolean withCompression) {
        return new BinaryPointProjective(this, fieldElement, fieldElement2, fieldElementArr, withCompression);
    }

    @Override
    public final ECPoint2 getInfinity() {
        return this.infinity;
    }
}
