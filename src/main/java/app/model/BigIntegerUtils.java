package app.model;

import java.math.BigInteger;

final class BigIntegerUtils {
    private BigIntegerUtils() {
    }

    /**
     * Number of non-zero digits in the non-adjacent form of k.
     */
    static int weight(BigInteger k) {
        if (k.signum() == 0) {
            return 0;
        }
        return k.shiftLeft(1).add(k).xor(k).bitCount();
    }
}
