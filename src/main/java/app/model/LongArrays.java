/*
 * Converts non-negative big integers to and from arrays of 64-bit words, least significant word
 * first, and tests whether an array holds the value one.
 */
package app.model;

import java.math.BigInteger;

/**
 * Unsigned numbers in 64-bit words, least significant first.
 */
public final class LongArrays {
    private LongArrays() {
    }

    /**
     * The value in nine words (576 bits).
     */
    public static long[] fromBigInteger(BigInteger x) {
        // Only values from 0 to 2^576 − 1 fit nine words; anything negative or larger is rejected.
        if (x.signum() < 0 || x.bitLength() > 576) {
            throw new IllegalArgumentException();
        }
        long[] z = new long[9];
        for (int i = 0; i < 9; ++i) {
            // longValue keeps the low 64 bits, and the shift then drops them for the next word.
            z[i] = x.longValue();
            x = x.shiftRight(64);
        }
        return z;
    }

    /**
     * True only when word 0 is 1 and every higher word is 0; an empty array throws.
     */
    public static boolean isOne(long[] x) {
        if (x[0] != 1L) {
            return false;
        }
        for (int i = 1; i < x.length; ++i) {
            if (x[i] != 0L) {
                return false;
            }
        }
        return true;
    }

    public static BigInteger toBigInteger(long[] x) {
        BigInteger r = BigInteger.ZERO;
        for (int i = x.length - 1; i >= 0; --i) {
            // Each word is added as two 32-bit halves so a word with its top bit set counts as
            // unsigned. For example, -1L adds 2^64 − 1, not −1.
            r = r.shiftLeft(64).or(BigInteger.valueOf(x[i] >>> 32).shiftLeft(32)).or(BigInteger.valueOf(x[i] & 0xFFFFFFFFL));
        }
        return r;
    }
}
