/*
 * Arithmetic on unsigned 256-bit numbers held as eight int words, lowest first, with 16-word
 * arrays for full products. Words are masked with M so they read as unsigned, and sums run through
 * a long whose upper half carries into the next word. Output arrays come from the caller, already
 * sized, except in fromBigInteger.
 */
package app.model;

import java.math.BigInteger;

/**
 * Unsigned 256-bit numbers in eight 32-bit words, least significant first; products take 16
 * words.
 */
public final class FieldEncoding {
    private static final long M = 0xFFFFFFFFL;

    private FieldEncoding() {
    }

    /**
     * z = x + y; returns the carry.
     */
    public static int add(int[] x, int[] y, int[] z) {
        return BitVector.write(8, x, y, z);
    }

    /**
     * z = x - y; returns the borrow, 0 or -1.
     */
    public static int subtract(int[] x, int[] y, int[] z) {
        long c = 0;
        for (int i = 0; i < 8; ++i) {
            // This is the signed difference plus the previous borrow, and the arithmetic shift
            // then leaves -1 or 0. For example, 0 - 1 gives word 0xFFFFFFFF and a borrow of -1
            // that runs through every higher word.
            c += (x[i] & M) - (y[i] & M);
            z[i] = (int) c;
            c >>= 32;
        }
        return (int) c;
    }

    /**
     * z -= x; returns the borrow, 0 or -1.
     */
    public static int subtractFrom(int[] x, int[] z) {
        return BitVector.read(8, x, z);
    }

    /**
     * x >= y.
     */
    public static boolean read(int[] x, int[] y) {
        return BitVector.greaterOrEqual(8, x, y);
    }

    /**
     * zz = x * y.
     */
    public static void read(int[] x, int[] y, int[] zz) {
        // The clearing matters because multiplyAdd adds into zz, so leftover contents would end up
        // in the product.
        java.util.Arrays.fill(zz, 0, 16, 0);
        multiplyAdd(x, y, zz);
    }

    /**
     * zz += x * y over 16 words; returns the carry.
     */
    public static int multiplyAdd(int[] x, int[] y, int[] zz) {
        long carry = 0;
        for (int i = 0; i < 8; ++i) {
            long xi = x[i] & M;
            long c = 0;
            for (int j = 0; j < 8; ++j) {
                // The sum is at most (2^32-1)^2 plus two 32-bit words, which is exactly 2^64-1. It
                // fits an unsigned long, so the shift below must be >>>.
                c += xi * (y[j] & M) + (zz[i + j] & M);
                zz[i + j] = (int) c;
                c >>>= 32;
            }
            carry += c + (zz[i + 8] & M);
            zz[i + 8] = (int) carry;
            carry >>>= 32;
        }
        return (int) carry;
    }

    public static void square(int[] x, int[] zz) {
        read(x, x, zz);
    }

    /**
     * z = 19 * z + the low eight words of xx; returns the carry word.
     */
    public static int foldHighWords(int[] xx, int[] z) {
        long c = 0;
        for (int i = 0; i < 8; ++i) {
            // Each sum stays below 20 * 2^32, so the returned carry word is at most 19.
            c += 19L * (z[i] & M) + (xx[i] & M);
            z[i] = (int) c;
            c >>>= 32;
        }
        return (int) c;
    }

    public static void write(int[] z) {
        java.util.Arrays.fill(z, 0, 8, 0);
    }

    public static boolean isOne(int[] x) {
        if (x[0] != 1) {
            return false;
        }
        for (int i = 1; i < 8; ++i) {
            if (x[i] != 0) {
                return false;
            }
        }
        return true;
    }

    public static int[] fromBigInteger(BigInteger x) {
        if (x.signum() < 0 || x.bitLength() > 256) {
            throw new IllegalArgumentException();
        }
        int[] z = new int[8];
        for (int i = 0; i < 8; ++i) {
            z[i] = x.intValue();
            x = x.shiftRight(32);
        }
        return z;
    }

    public static BigInteger toBigInteger(int[] x) {
        byte[] bs = new byte[32];
        for (int i = 0; i < 8; ++i) {
            int xi = x[i];
            for (int j = 0; j < 4; ++j) {
                // BigInteger takes big-endian bytes, so byte j of word i lands at 31 - 4i - j, and
                // word 0's low byte comes last.
                bs[31 - 4 * i - j] = (byte) (xi >>> (8 * j));
            }
        }
        return new BigInteger(1, bs);
    }
}
