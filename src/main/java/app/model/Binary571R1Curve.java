/*
 * Describes a second degree-571 binary curve with a = 1 and b read from a hex constant. It is not
 * Koblitz and does not override createMultiplier, so it keeps the base class's multiplier. As with
 * the K1 curve, the constructor sets the coefficients, order and cofactor 2. Points are
 * BinaryPointProjective objects in coordinate system 6 only, and each instance keeps one point at
 * infinity.
 */
package app.model;

import java.math.BigInteger;

public final class Binary571R1Curve extends ECCurve.Binary {
    private static Binary571FieldElement B = new Binary571FieldElement(new BigInteger(1, HexCodec.decode("02F40E7E2221F295DE297117B7F3D62F5C6A97FFCB8CEFF1CD6BA8CE4A9A18AD84FFABBD8EFA59332BE7AD6756A66E294AFD185A78FF12AA520E4DE739BACA0C7FFEFF7F2955727A")));
    /**
     * Static fields initialize in textual order, so this must stay below B; moved above it, B
     * would still be null and sqrt would throw a NullPointerException.
     */
    static final Binary571FieldElement G = (Binary571FieldElement) B.sqrt();
    private BinaryPointProjective infinity = new BinaryPointProjective(this, null, null);

    @Override
    public final ECCurve cloneCurve() {
        return new Binary571R1Curve();
    }

    @Override
    public final boolean isKoblitz() {
        return false;
    }

    public Binary571R1Curve() {
        super(571, 2, 5, 10);
        a = new Binary571FieldElement(BigInteger.valueOf(1));
        // Every instance shares the one static B object as its b coefficient rather than building
        // its own.
        b = B;
        order = new BigInteger(1, HexCodec.decode("03FFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFE661CE18FF55987308059B186823851EC7DD9CA1161DE93D5174D66E8382E9BB2FE84E47"));
        cofactor = BigInteger.valueOf(2);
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
    public final ECPoint2 createPoint(FieldElement x, FieldElement y, boolean withCompression) {
        return new BinaryPointProjective(this, x, y, withCompression);
    }

    @Override
    public final ECPoint2 createPointWithCoordinates(FieldElement x, FieldElement y, FieldElement[] zs, boolean withCompression) {
        return new BinaryPointProjective(this, x, y, zs, withCompression);
    }

    @Override
    public final ECPoint2 getInfinity() {
        return this.infinity;
    }
}
