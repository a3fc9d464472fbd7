/*
 * Splits a scalar into two BigIntegers using the constants in CurveParams3. It also exposes a
 * point map that scales by beta as a curve field element. decomposeScalar rounds scalar times g1
 * and scalar times g2, each shifted down by bits places. It then subtracts the two vectors,
 * weighted by those rounded values.
 */
package app.model;

import java.math.BigInteger;

public final class ScalarSplitter {

	private ECCurve curve;
	private CurveParams3 params;
	private PointMap multiplier;

	public ScalarSplitter(ECCurve curve, CurveParams3 params)
	{
		this.curve = curve;
		this.params = params;
		this.multiplier = new ScalingPointMap(curve.createFieldElement(params.beta));
	}

	public final BigInteger[] decomposeScalar(BigInteger scalar)
	{
		int bits = this.params.bits;
		BigInteger first;
		BigInteger second;
		BigInteger b1 = roundedProduct(scalar, this.params.g1, bits);
		BigInteger b2 = roundedProduct(scalar, this.params.g2, bits);
		CurveParams3 p = this.params;
		first = scalar.subtract(b1.multiply(p.v1a).add(b2.multiply(p.v2a)));
		second = b1.multiply(p.v1b).add(b2.multiply(p.v2b)).negate();
		return new BigInteger[] { first, second };
	}

	public final PointMap getPointMap()
	{
		return multiplier;
	}

	// value * |factor| shifted right by bits, rounded to nearest, with the sign of factor
	private static BigInteger roundedProduct(BigInteger value, BigInteger factor, int bits)
	{
		// bits must be at least 1, because testBit throws on a negative index. Example: value 5,
		// factor -3 and bits 2 give a product of 15. Bit 1 is set, so 15 shifted right by 2 gives
		// 3, which rounds up to 4 and is negated to -4.
		boolean isNeg = factor.signum() < 0;
		BigInteger product = value.multiply(factor.abs());
		boolean roundUp = product.testBit(bits - 1);
		product = product.shiftRight(bits);
		if (roundUp)
			product = product.add(CurveParams.ONE);
		return isNeg ? product.negate() : product;
	}
}
