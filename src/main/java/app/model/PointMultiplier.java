package app.model;

import java.math.BigInteger;

/**
 * Computes k times a point.
 */
public interface PointMultiplier {
    ECPoint2 multiply(ECPoint2 p, BigInteger k);
}
