/*
 * Holds one curve prime as a static constant; not instantiable.
 */
package app.model;

import java.math.BigInteger;

/**
 * The prime 2^255 - 19.
 */
final class CurveParams2 {
    static final BigInteger PRIME = BigInteger.ONE.shiftLeft(255).subtract(BigInteger.valueOf(19));

    private CurveParams2() {
    }
}
