package app.model;

import java.math.BigInteger;

/**
 * Multiplies by the non-adjacent form of k: negating a point on a binary curve is one addition,
 * so subtractions replace runs of additions.
 */
public final class KoblitzMultiplier implements PointMultiplier {
    @Override
    public final ECPoint2 multiply(ECPoint2 p, BigInteger k) {
        BigInteger e = k.abs();
        BigInteger e3 = e.shiftLeft(1).add(e);
        ECPoint2 neg = p.negate();
        ECPoint2 q = p.getCurve().getInfinity();
        // Digit i of the form is bit i of 3e minus bit i of e.
        for (int i = e3.bitLength() - 1; i > 0; --i) {
            q = q.twice();
            boolean h = e3.testBit(i);
            if (h != e.testBit(i)) {
                q = q.add(h ? p : neg);
            }
        }
        return k.signum() < 0 ? q.negate() : q;
    }
}
