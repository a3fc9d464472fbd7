package app.model;

import java.math.BigInteger;

/**
 * Unsigned arithmetic on 160-bit numbers held in five 32-bit limbs, least significant first
 * (ten limbs for double-width products). Results go to the last array; carries and borrows are
 * returned. foldHigh and foldCarry reduce a double-width value by 2^160 = 2^32 + 21389 (mod P of
 * Field160).
 */
public class FieldArithmetic {
    private static final long M = 0xffffffffL;
    private static final long FOLD = 21389L;

    public static int add(int[] x, int[] y, int[] z) {
        long c = 0;
        for (int i = 0; i < 5; i++) {
            c += (x[i] & M) + (y[i] & M);
            z[i] = (int) c;
            c >>>= 32;
        }
        return (int) c;
    }

    /** z += x + y; returns the carry (0 to 2). */
    public static int addBothTo(int[] x, int[] y, int[] z) {
        long c = 0;
        for (int i = 0; i < 5; i++) {
            c += (x[i] & M) + (y[i] & M) + (z[i] & M);
            z[i] = (int) c;
            c >>>= 32;
        }
        return (int) c;
    }

    /** z = x - y; returns -1 on a borrow, else 0. */
    public static int sub(int[] x, int[] y, int[] z) {
        long c = 0;
        for (int i = 0; i < 5; i++) {
            c += (x[i] & M) - (y[i] & M);
            z[i] = (int) c;
            c >>= 32;
        }
        return (int) c;
    }

    /** z -= x; returns -1 on a borrow, else 0. */
    public static int subFrom(int[] x, int[] z) {
        return sub(z, x, z);
    }

    public static boolean greaterOrEqual(int[] x, int[] y) {
        for (int i = 4; i >= 0; i--) {
            int a = x[i] ^ Integer.MIN_VALUE;
            int b = y[i] ^ Integer.MIN_VALUE;
            if (a < b) {
                return false;
            }
            if (a > b) {
                return true;
            }
        }
        return true;
    }

    public static int[] fromBigInteger(BigInteger x) {
        if (x.signum() < 0 || x.bitLength() > 160) {
            throw new IllegalArgumentException();
        }
        int[] z = new int[5];
        for (int i = 0; i < 5; i++) {
            z[i] = x.shiftRight(32 * i).intValue();
        }
        return z;
    }

    public static BigInteger toBigInteger(int[] x) {
        byte[] bytes = new byte[20];
        for (int i = 0; i < 5; i++) {
            int limb = x[i];
            int at = (4 - i) * 4;
            bytes[at] = (byte) (limb >>> 24);
            bytes[at + 1] = (byte) (limb >>> 16);
            bytes[at + 2] = (byte) (limb >>> 8);
            bytes[at + 3] = (byte) limb;
        }
        return new BigInteger(1, bytes);
    }

    /** zz (ten limbs) = x * y. */
    public static void mul(int[] x, int[] y, int[] zz) {
        java.util.Arrays.fill(zz, 0, 10, 0);
        mulAddTo(x, y, zz);
    }

    /** zz (ten limbs) = x * y, x and y given as five limbs. */
    public static void multiplyWide(int[] x, int[] y, int[] zz) {
        mul(x, y, zz);
    }

    public static void square(int[] x, int[] zz) {
        mul(x, x, zz);
    }

    /** zz (ten limbs) += x * y; returns the carry out of the top limb. */
    public static int mulAddTo(int[] x, int[] y, int[] zz) {
        long top = 0;
        for (int i = 0; i < 5; i++) {
            long c = 0;
            long xi = x[i] & M;
            for (int j = 0; j < 5; j++) {
                c += xi * (y[j] & M) + (zz[i + j] & M);
                zz[i + j] = (int) c;
                c >>>= 32;
            }
            top += c + (zz[i + 5] & M);
            zz[i + 5] = (int) top;
            top >>>= 32;
        }
        return (int) top;
    }

    /**
     * z = yy (low five limbs) + xx (high five limbs) * (2^32 + 21389); returns the part above the
     * five limbs.
     */
    public static long foldHigh(int[] xx, int[] yy, int[] z) {
        long c = 0;
        long previous = 0;
        for (int i = 0; i < 5; i++) {
            long xi = xx[5 + i] & M;
            c += FOLD * xi + previous + (yy[i] & M);
            z[i] = (int) c;
            c >>>= 32;
            previous = xi;
        }
        return c + previous;
    }

    /** z += c * (2^32 + 21389), c being what foldHigh left over; returns the carry out of z. */
    public static int foldCarry(long c, int[] z) {
        long low = c & M;
        long high = c >>> 32;
        long t = FOLD * low + (z[0] & M);
        z[0] = (int) t;
        t >>>= 32;
        t += FOLD * high + low + (z[1] & M);
        z[1] = (int) t;
        t >>>= 32;
        t += high + (z[2] & M);
        z[2] = (int) t;
        t >>>= 32;
        for (int i = 3; i < 5 && t != 0; i++) {
            t += z[i] & M;
            z[i] = (int) t;
            t >>>= 32;
        }
        return (int) t;
    }
}
