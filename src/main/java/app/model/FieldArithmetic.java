package app.model;

import java.math.BigInteger;

/**
 * Unsigned 160-bit numbers in five 32-bit limbs, least significant first, and their 320-bit
 * products in ten. Results that can overflow return the carry (or the borrow, as -1).
 */
public class FieldArithmetic {
    private static final long M = 0xffffffffL;
    // 2^160 minus Field160.P: 2^32 + 21389; the high half of a product folds back times this.
    private static final long FOLD = 21389L;

    // z = x + y
    public static int add(int[] x, int[] y, int[] z) {
        long c = 0;
        for (int i = 0; i < 5; i++) {
            c += (x[i] & M) + (y[i] & M);
            z[i] = (int) c;
            c >>>= 32;
        }
        return (int) c;
    }

    // z += x + y
    public static int addBothTo(int[] x, int[] y, int[] z) {
        long c = 0;
        for (int i = 0; i < 5; i++) {
            c += (x[i] & M) + (y[i] & M) + (z[i] & M);
            z[i] = (int) c;
            c >>>= 32;
        }
        return (int) c;
    }

    // z = x - y
    public static int sub(int[] x, int[] y, int[] z) {
        long c = 0;
        for (int i = 0; i < 5; i++) {
            c += (x[i] & M) - (y[i] & M);
            z[i] = (int) c;
            c >>= 32;
        }
        return (int) c;
    }

    // z -= x
    public static int subFrom(int[] x, int[] z) {
        long c = 0;
        for (int i = 0; i < 5; i++) {
            c += (z[i] & M) - (x[i] & M);
            z[i] = (int) c;
            c >>= 32;
        }
        return (int) c;
    }

    public static boolean greaterOrEqual(int[] x, int[] y) {
        for (int i = 4; i >= 0; i--) {
            int xi = x[i] ^ Integer.MIN_VALUE;
            int yi = y[i] ^ Integer.MIN_VALUE;
            if (xi < yi) {
                return false;
            }
            if (xi > yi) {
                return true;
            }
        }
        return true;
    }

    // zz (ten limbs) = x * y
    public static void mul(int[] x, int[] y, int[] zz) {
        java.util.Arrays.fill(zz, 0, 10, 0);
        mulAddTo(x, y, zz);
    }

    public static void multiplyWide(int[] x, int[] y, int[] zz) {
        mul(x, y, zz);
    }

    // zz (ten limbs) += x * y
    public static int mulAddTo(int[] x, int[] y, int[] zz) {
        long zc = 0;
        for (int i = 0; i < 5; i++) {
            long c = 0;
            long xi = x[i] & M;
            for (int j = 0; j < 5; j++) {
                c += xi * (y[j] & M) + (zz[i + j] & M);
                zz[i + j] = (int) c;
                c >>>= 32;
            }
            zc += c + (zz[i + 5] & M);
            zz[i + 5] = (int) zc;
            zc >>>= 32;
        }
        return (int) zc;
    }

    public static void square(int[] x, int[] zz) {
        mul(x, x, zz);
    }

    // z = low + high * (2^32 + 21389) modulo Field160.P, with high the limbs 5 to 9 of hh and low
    // the limbs 0 to 4 of ll; returns the limb above z.
    public static int foldHigh(int[] hh, int[] ll, int[] z) {
        long c = 0;
        long previous = 0;
        for (int i = 0; i < 5; i++) {
            long hi = hh[i + 5] & M;
            c += FOLD * hi + previous + (ll[i] & M);
            z[i] = (int) c;
            c >>>= 32;
            previous = hi;
        }
        c += previous;
        if ((c >>> 32) != 0) {
            long y = c >>> 32;
            c &= M;
            long d = (z[1] & M) + FOLD * y;
            z[1] = (int) d;
            d >>>= 32;
            d += (z[2] & M) + y;
            z[2] = (int) d;
            d >>>= 32;
            for (int i = 3; i < 5; i++) {
                d += z[i] & M;
                z[i] = (int) d;
                d >>>= 32;
            }
            c += d;
        }
        return (int) c;
    }

    // z += carry * (2^32 + 21389); returns the carry out of z.
    public static int foldCarry(int carry, int[] z) {
        long y = carry & M;
        long c = FOLD * y + (z[0] & M);
        z[0] = (int) c;
        c >>>= 32;
        c += y + (z[1] & M);
        z[1] = (int) c;
        c >>>= 32;
        c += z[2] & M;
        z[2] = (int) c;
        c >>>= 32;
        return c == 0 ? 0 : BitVector.incrementAt(5, z, 0, 3);
    }

    public static int[] fromBigInteger(BigInteger x) {
        if (x.signum() < 0 || x.bitLength() > 160) {
            throw new IllegalArgumentException();
        }
        int[] z = new int[5];
        for (int i = 0; i < 5; i++) {
            z[i] = x.intValue();
            x = x.shiftRight(32);
        }
        return z;
    }

    public static BigInteger toBigInteger(int[] x) {
        byte[] bytes = new byte[20];
        for (int i = 0; i < 5; i++) {
            int limb = x[i];
            int at = (4 - i) << 2;
            bytes[at] = (byte) (limb >>> 24);
            bytes[at + 1] = (byte) (limb >>> 16);
            bytes[at + 2] = (byte) (limb >>> 8);
            bytes[at + 3] = (byte) limb;
        }
        return new BigInteger(1, bytes);
    }
}
