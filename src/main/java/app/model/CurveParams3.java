/*
 * Holds one set of curve constants: beta, an order, two two-part vectors stored as four separate
 * fields, the values g1 and g2, and a bit count. The constructor checks both vectors before it
 * assigns any field, so a null or wrong-length vector throws and no object is made. The other
 * arguments are stored unchecked.
 */
package app.model;

import java.math.BigInteger;

public final class CurveParams3 {
    BigInteger beta;
    private BigInteger order;
    BigInteger v1a;
    BigInteger v1b;
    BigInteger v2a;
    BigInteger v2b;
    BigInteger g1;
    BigInteger g2;
    int bits;

    private static void checkVector(BigInteger[] vector, String name) {
        if (vector == null || vector.length != 2 || vector[0] == null || vector[1] == null) {
            IllegalArgumentException exception = new IllegalArgumentException("'" + name + "' must consist of exactly 2 (non-null) values");
            throw exception;
        }
    }

    public CurveParams3(BigInteger beta, BigInteger order, BigInteger[] v1, BigInteger[] v2, BigInteger g1, BigInteger g2, int bits) {
        CurveParams3.checkVector(v1, "v1");
        CurveParams3.checkVector(v2, "v2");
        this.beta = beta;
        this.order = order;
        this.v1a = v1[0];
        this.v1b = v1[1];
        this.v2a = v2[0];
        this.v2b = v2[1];
        this.g1 = g1;
        this.g2 = g2;
        this.bits = bits;
    }
}
