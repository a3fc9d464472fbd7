package app.model;

import java.math.BigInteger;

/**
 * Takes a BigInteger and returns a BigInteger array that represents the input
 */
public interface VectorDecoder extends Codec
{
	/**
	 * Takes in one BigInteger and returns a BigInteger array.
	 *
	 * @param encoded
	 *            value to be unpacked
	 * @return BigInteger[] that only contains the output
	 */
	public BigInteger[] decode(final BigInteger encoded);
}
