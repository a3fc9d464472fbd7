/*
 * Defines a fixed curve over the field of SecP160R1FieldElement. The constructor sets the curve's
 * constants, and the factory methods build field elements and CurvePoint instances bound to this
 * curve. Only coordinate system 2 is accepted.
 */
package app.model;

import java.math.BigInteger;

public final class Curve160 extends ECCurve.ActionBar {
    private CurvePoint infinity;

    public Curve160()
    {
        // modulus is a static field, so it is already set when the super constructor receives it,
        // even though it is declared at the end of the class.
        super(modulus);

        this.infinity = new CurvePoint(this, null, null);

        this.a = new SecP160R1FieldElement(
                     CurveParams.ZERO);
        this.b = new SecP160R1FieldElement(BigInteger.valueOf(7));
        // The 1 signum makes the decoded bytes read as an unsigned big-endian value, so the order
        // is always positive.
        this.order = new BigInteger(1, HexCodec.decode("0100000000000000000001B8FA16DFAB9ACA16B6B3"));

        this.cofactor = BigInteger.valueOf(1);
        this.coordinateSystem = 2;
    }

    @Override
    public final ECCurve cloneCurve() {
        return new Curve160();
    }
    @Override
    public final int getFieldSize() {
        return modulus.bitLength();
    }
    @Override
    public final FieldElement createFieldElement(BigInteger x) {
       return new SecP160R1FieldElement(x);
    }
    @Override
    public final ECPoint2 createPoint(FieldElement x, FieldElement y, boolean withCompression) {
        return new CurvePoint(this, x, y, withCompression);
    }
    @Override
    public final ECPoint2 createPointWithCoordinates(FieldElement x, FieldElement y, FieldElement[] zs, boolean withCompression)
    {
        return new CurvePoint(this, x, y, zs, withCompression);
    }

    @Override
    public final ECPoint2 getInfinity()
    {
        return infinity;
    }
    @Override
    public final boolean supportsCoordinateSystem(int coord)
    {
        return coord == 2;
    }

    private static BigInteger modulus =
            CurveConstants.q;
}
