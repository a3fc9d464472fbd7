package app.model;

import java.math.BigInteger;

/**
 * Arithmetic in GF(2^131) modulo x^131 + x^8 + x^3 + x^2 + 1. Elements are three longs, least
 * significant first; unreduced products take five.
 */
public final class BinaryField131 {
    private BinaryField131() {
    }

    public static void add(long[] x, long[] y, long[] z) {
        for (int i = 0; i < 3; ++i) {
            z[i] = x[i] ^ y[i];
        }
    }

    public static void addOne(long[] x, long[] z) {
        z[0] = x[0] ^ 1L;
        z[1] = x[1];
        z[2] = x[2];
    }

    public static long[] fromBigInteger(BigInteger x) {
        long[] z = new long[3];
        for (int i = 0; i < 3; ++i) {
            z[i] = x.longValue();
            x = x.shiftRight(64);
        }
        return z;
    }

    /**
     * zz ^= x * y, unreduced.
     */
    public static void multiplyAddToExt(long[] x, long[] y, long[] zz) {
        for (int i = 0; i < 131; ++i) {
            if ((x[i >>> 6] >>> (i & 63) & 1L) != 0) {
                int w = i >>> 6;
                int s = i & 63;
                for (int j = 0; j < 3; ++j) {
                    zz[w + j] ^= y[j] << s;
                    if (s != 0 && w + j < 4) {
                        zz[w + j + 1] ^= y[j] >>> (64 - s);
                    }
                }
            }
        }
    }

    public static void squareAddToExt(long[] x, long[] zz) {
        multiplyAddToExt(x, x, zz);
    }

    /**
     * Folds the bits from 131 up of the five words of xx into three words.
     */
    public static void reduce(long[] xx, long[] z) {
        long[] t = xx.clone();
        for (int i = 319; i >= 131; --i) {
            if ((t[i >>> 6] >>> (i & 63) & 1L) != 0) {
                t[i >>> 6] ^= 1L << (i & 63);
                int k = i - 131;
                for (int e : new int[]{0, 2, 3, 8}) {
                    int b = k + e;
                    t[b >>> 6] ^= 1L << (b & 63);
                }
            }
        }
        System.arraycopy(t, 0, z, 0, 3);
    }

    public static void multiply(long[] x, long[] y, long[] z) {
        long[] tt = new long[5];
        multiplyAddToExt(x, y, tt);
        reduce(tt, z);
    }

    public static void square(long[] x, long[] z) {
        multiply(x, x, z);
    }

    /**
     * z = x^(2^n); n of 0 or less still squares once.
     */
    public static void squareN(long[] x, int n, long[] z) {
        square(x, z);
        while (--n > 0) {
            square(z, z);
        }
    }

    /**
     * x^(2^131 - 2), the inverse of a non-zero x.
     */
    public static void invert(long[] x, long[] z) {
        if ((x[0] | x[1] | x[2]) == 0) {
            throw new IllegalStateException();
        }
        long[] t = x.clone();
        for (int i = 1; i < 130; ++i) {
            square(t, t);
            multiply(t, x, t);
        }
        square(t, z);
    }

    /**
     * x^(2^130), since squaring 131 times gives x back.
     */
    public static void sqrt(long[] x, long[] z) {
        squareN(x, 130, z);
    }
}
