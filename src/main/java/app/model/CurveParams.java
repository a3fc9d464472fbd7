/*
 * Holds BigInteger zero and one as named constants; not instantiable.
 */
package app.model;

import java.math.BigInteger;

final class CurveParams {
    static final BigInteger ZERO = BigInteger.ZERO;
    static final BigInteger ONE = BigInteger.ONE;

    private CurveParams() {
    }
}
