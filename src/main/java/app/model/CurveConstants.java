package app.model;

import java.math.BigInteger;

/**
 * The prime 2^160 - 2^32 - 21389 of the 160-bit curve.
 */
final class CurveConstants {
    static final BigInteger q = new BigInteger(1, HexCodec.decode("FFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFEFFFFAC73"));

    private CurveConstants() {
    }
}
