/*
 * Tests whether a large odd number is prime in two independent steps: trial division by the odd
 * primes below 100, and a Miller-Rabin test whose random bases come from the caller's
 * SecureRandom. Calling hasSmallFactors first rejects numbers with a small factor before the
 * costlier modular powers.
 */
package app.model;

import java.math.BigInteger;
import java.security.SecureRandom;

final class PrimalityUtils {
    /**
     * 2 is absent, matching the odd inputs both methods expect.
     */
    private static final int[] SMALL_PRIMES = {3, 5, 7, 11, 13, 17, 19, 23, 29, 31, 37, 41, 43, 47, 53, 59, 61, 67, 71, 73, 79, 83, 89, 97};

    private PrimalityUtils() {
    }

    /**
     * Whether an odd x has a prime factor below 100 (x itself excepted).
     */
    static boolean hasSmallFactors(BigInteger x) {
        for (int p : SMALL_PRIMES) {
            BigInteger bp = BigInteger.valueOf(p);
            // x equal to the prime itself is not counted, so 7 gives false while 21 gives true at
            // p = 3.
            if (x.mod(bp).signum() == 0 && !x.equals(bp)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Miller-Rabin test of an odd w > 3 with the given number of random bases.
     */
    static boolean isProbablePrime(BigInteger w, SecureRandom random, int iterations) {
        BigInteger wm1 = w.subtract(BigInteger.ONE);
        BigInteger wm3 = w.subtract(BigInteger.valueOf(3));
        // Splits w - 1 into 2^a * m with m odd; for w = 13, w - 1 = 12 = 4 * 3, so a = 2 and m =
        // 3.
        int a = wm1.getLowestSetBit();
        BigInteger m = wm1.shiftRight(a);
        for (int i = 0; i < iterations; ++i) {
            BigInteger b;
            // Redraws until b lies in [2, w - 3]; since w has the same bit length, about half or
            // more of the draws land in range.
            do {
                b = new BigInteger(w.bitLength(), random);
            } while (b.compareTo(BigInteger.TWO) < 0 || b.compareTo(wm3) > 0);
            BigInteger z = b.modPow(m, w);
            if (z.equals(BigInteger.ONE) || z.equals(wm1)) {
                continue;
            }
            boolean witness = true;
            // Squares at most a - 1 times; reaching w - 1 clears this base, while reaching 1 first
            // means a square root of 1 other than plus or minus 1, so w is composite.
            for (int j = 1; j < a; ++j) {
                z = z.modPow(BigInteger.TWO, w);
                if (z.equals(wm1)) {
                    witness = false;
                    break;
                }
                if (z.equals(BigInteger.ONE)) {
                    return false;
                }
            }
            if (witness) {
                return false;
            }
        }
        return true;
    }
}
