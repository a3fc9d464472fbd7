/*
 * Implements arithmetic in the binary field reduced by x^571 + x^10 + x^5 + x^2 + 1. An element is
 * nine longs, lowest word first, with bits 571 and up cleared, and an unreduced product is
 * eighteen longs. Multiplication first builds a 32-row table of small multiples of one factor with
 * buildTable, then multiplyWindowed scans the other factor a byte at a time, and reduce folds the
 * result back to nine words. Squaring spreads bits apart through InterleaveCodec before reducing,
 * and invert and squareRoot are chains of these multiply and square steps.
 */
package app.model;

import java.math.BigInteger;

public final class Gf2m571 {
    // Constant factor applied to the odd half in squareRoot.
    private static final long[] TABLE = {
            3161836309350906777L,
            -7642453882179322845L,
            -3821226941089661423L,
            7312758566309945096L,
            -556661012383879292L,
            8945041530681231562L,
            -4750851271514160027L,
            6847946401097695794L,
            541669439031730457L,
    };

    public static void xor3(long[] a, long[] b, long[] dst) {
        for (int i = 0; i < 9; ++i) {
            dst[i] = a[i] ^ b[i];
        }
    }

    private static void xorShifted(long[] a, long[] b, int bPos, long[] dst, int dstPos) {
        for (int i = 0; i < 9; ++i) {
            dst[dstPos + i] = a[i + 9] ^ b[bPos + i];
        }
    }

    public static void xorAccumulate(long[] a, long[] b, long[] dst) {
        for (int i = 0; i < 9; ++i) {
            dst[i] ^= a[i] ^ b[i];
        }
    }

    /**
     * Adds two nine-word rows of a and b into dst at dstPos; multiplyWindowed uses it to add a
     * low-nibble and a high-nibble table row in one pass.
     */
    private static void multiplyAccumulate(long[] a, int aPos, long[] b, int bPos, long[] dst, int dstPos) {
        for (int i = 0; i < 9; ++i) {
            dst[dstPos + i] ^= a[aPos + i] ^ b[bPos + i];
        }
    }

    /**
     * Adding 1 in a binary field only flips bit 0; the other eight words are copied unchanged.
     */
    public static void plusOne(long[] a, long[] dst) {
        dst[0] = a[0] ^ 1L;
        for (int i = 1; i < 9; ++i) {
            dst[i] = a[i];
        }
    }

    public static long[] fromBigInteger(final BigInteger x) {
        long[] dst = LongArrays.fromBigInteger(x);
        // Folds any bits at positions 571 to 575, the top of word 8, back into word 0.
        reduceStep(dst, 0);
        return dst;
    }

    public static void invert(final long[] x, final long[] z) {
        boolean isZero = true;
        for (int i = 0; i < 9; ++i) {
            if (x[i] != 0) {
                isZero = false;
                break;
            }
        }
        // Zero has no inverse, so an all-zero input throws before any work is done.
        if (isZero) {
            throw new IllegalStateException();
        }

        // Itoh-Tsujii inversion
        long[] t0 = new long[9];
        long[] t1 = new long[9];
        long[] t2 = new long[9];
        long[] tt = new long[18];

        // These three squarings leave t1 = x^2, t0 = x^4 and t2 = x^8.
        for (int i = 0; i < 9; ++i) {
            InterleaveCodec.interleave(x[i], tt, i << 1);
        }
        reduce(tt, t1);

        for (int i = 0; i < 9; ++i) {
            InterleaveCodec.interleave(t1[i], tt, i << 1);
        }
        reduce(tt, t0);

        for (int i = 0; i < 9; ++i) {
            InterleaveCodec.interleave(t0[i], tt, i << 1);
        }
        reduce(tt, t2);

        // Each product needs a freshly zeroed buffer because multiplyWindowed only accumulates
        // into it.
        tt = new long[18];
        // In exponents, t0 becomes x^12, then x^60, then x^62 = x^(2(2^5 - 1)) after the multiply
        // by t1; each later square-and-multiply pair lengthens the run of ones, until t1 holds
        // x^(2(2^30 - 1)).
        multiplyWindowed(t0, buildTable(t2), tt);
        reduce(tt, t0);
        squareTimes(t0, 2, t2);

        tt = new long[18];
        multiplyWindowed(t0, buildTable(t2), tt);
        reduce(tt, t0);

        tt = new long[18];
        multiplyWindowed(t0, buildTable(t1), tt);
        reduce(tt, t0);

        squareTimes(t0, 5, t2);
        tt = new long[18];
        multiplyWindowed(t0, buildTable(t2), tt);
        reduce(tt, t0);
        squareTimes(t2, 5, t2);

        tt = new long[18];
        multiplyWindowed(t0, buildTable(t2), tt);
        reduce(tt, t0);

        squareTimes(t0, 15, t2);
        tt = new long[18];
        multiplyWindowed(t0, buildTable(t2), tt);
        reduce(tt, t1);

        // From here t0 takes the form x^(2^31(2^n - 1)) for n = 60, 120, 180 and finally 540.
        squareTimes(t1, 30, t0);
        squareTimes(t0, 30, t2);

        tt = new long[18];
        multiplyWindowed(t0, buildTable(t2), tt);
        reduce(tt, t0);

        squareTimes(t0, 60, t2);

        tt = new long[18];
        multiplyWindowed(t0, buildTable(t2), tt);
        reduce(tt, t0);
        squareTimes(t2, 60, t2);

        tt = new long[18];
        multiplyWindowed(t0, buildTable(t2), tt);
        reduce(tt, t0);

        squareTimes(t0, 180, t2);

        tt = new long[18];
        multiplyWindowed(t0, buildTable(t2), tt);
        reduce(tt, t0);
        squareTimes(t2, 180, t2);

        tt = new long[18];
        multiplyWindowed(t0, buildTable(t2), tt);
        reduce(tt, t0);

        tt = new long[18];
        // The exponents add to 2^31(2^540 - 1) + 2(2^30 - 1) = 2^571 - 2; since x^(2^571 - 1) = 1
        // for nonzero x, z is the inverse of x.
        multiplyWindowed(t0, buildTable(t1), tt);
        reduce(tt, z);
    }

    public static void multiply(long[] a, long[] b, long[] dst) {
        long[] tt = new long[18];
        multiplyWindowed(a, buildTable(b), tt);
        reduce(tt, dst);
    }

    /**
     * Here b must already be a table from buildTable, since it goes straight to multiplyWindowed.
     */
    public static void multiplyAssign(long[] a, long[] b, long[] dst) {
        long[] tt = new long[18];
        multiplyWindowed(a, b, tt);
        reduce(tt, dst);
    }

    /**
     * As in multiplyAssign, b must be a built table; the unreduced eighteen-word product is XORed
     * into dst so several products can be summed before one reduce.
     */
    public static void multiplyXor(long[] a, long[] b, long[] dst) {
        long[] tt = new long[18];
        multiplyWindowed(a, b, tt);
        for (int i = 0; i < 18; ++i) {
            dst[i] ^= tt[i];
        }
    }

    /**
     * Rows 0 to 15, nine words each, hold k times the input for each 4-bit polynomial k; rows 16
     * to 31 are read for the high nibble of each byte, giving 32 rows and 288 longs.
     */
    public static long[] buildTable(long[] dst) {
        long[] table = new long[288];
        int tPos = 0;

        // t[1] <- dst
        System.arraycopy(dst, 0, table, 9, 9);

        // Each pass fills rows 2k and 2k + 1 from row k for k = 1 to 7: tPos steps 18, 36, ...,
        // 126, and tPos >>> 1 is where row k starts.
        for (int i = 7; i > 0; --i) {
            tPos += 18;

            // t[2k] <- t[k] * x
            BitVector.shiftUpBit(table, tPos >>> 1, 0L, table, tPos);
            // A one-bit shift can push a bit to position 571, so it is folded back at once to keep
            // every row below degree 571.
            reduceStep(table, tPos);

            // t[2k + 1] <- t[2k] + t[1]
            xorShifted(table, table, tPos, table, tPos + 9);
        }

        // The upper half serves the high nibble in multiplyWindowed.
        BitVector.shiftUpBits(table, 0L, table);

        return table;
    }

    /**
     * A bit at x^(571 + n) equals x^n(x^10 + x^5 + x^2 + 1), so high word i folds by left shifts
     * 5, 7, 10 and 15 into word i - 9 and by right shifts 59, 57, 54 and 49 into word i - 8; for
     * example xx[9] = 1, which is x^576, adds 0x84A0 to word 0.
     */
    public static void reduce(long[] xx, long[] z) {
        long x9 = xx[9];
        long x17 = xx[17];

        // x^571 mod f(x) = x^10 + x^5 + x^2 + 1
        long tmpX9 = x9;
        // Word 17's right-shifted part lands in word 9, which is itself above the field, so it is
        // merged into word 9 first and word 9 is folded last.
        tmpX9 ^= (x17 >>> 59) ^ (x17 >>> 57) ^ (x17 >>> 54) ^ (x17 >>> 49);
        long tmpX8 = xx[8] ^ (x17 << 5) ^ (x17 << 7) ^ (x17 << 10) ^ (x17 << 15);

        // Works top down so each high word's bits reach lower words before those are written: z[j]
        // is xx[j]'s running value plus the right-shifted carry from word j + 8.
        for (int i = 16, j = 8; i >= 10; --i, --j) {
            long xi = xx[i];
            z[j] = tmpX8 ^ (xi >>> 59) ^ (xi >>> 57) ^ (xi >>> 54) ^ (xi >>> 49);
            tmpX8 = xx[j - 1] ^ (xi << 5) ^ (xi << 7) ^ (xi << 10) ^ (xi << 15);
        }
        z[1] = tmpX8 ^ (tmpX9 >>> 59) ^ (tmpX9 >>> 57) ^ (tmpX9 >>> 54) ^ (tmpX9 >>> 49);
        long x0 = xx[0];
        long z8 = z[8];
        // Word 8 can still hold bits 571 to 575 here; they are folded once more into word 0 and
        // masked off, leaving 59 bits in word 8.
        long top = z8 >>> 59;

        z[0] = x0 ^ (tmpX9 << 5) ^ (tmpX9 << 7) ^ (tmpX9 << 10) ^ (tmpX9 << 15) ^ top ^ (top << 2) ^ (top << 5) ^ (top << 10);
        z[8] = z8 & 0x7ffffffffffffffL;
    }

    /**
     * Folds only the top five bits of the word at zOff + 8 into the word at zOff; for example a
     * top word of 1L << 59 gives m0 = 1 and XORs 0x425 into the low word.
     */
    private static void reduceStep(long[] z, int zOff) {
        long z17 = z[zOff + 8];

        long m0 = z17 >>> 59;
        z[zOff] ^= m0 ^ (m0 << 2) ^ (m0 << 5) ^ (m0 << 10);
        z[zOff + 8] = z17 & 0x7ffffffffffffffL;
    }

    /**
     * The even-position bits go to xe and the odd-position bits to xo, each halved in degree; the
     * root is xo times the constant in TABLE plus xe, which needs no reduction because it stays
     * below degree 286.
     */
    public static void squareRoot(long[] x, long[] z) {
        long[] xe = new long[9];
        long[] xo = new long[9];

        // As the masks show, deinterleave puts even bits in the low 32 and odd bits in the high
        // 32, so each pair of source words yields one word of each half and word 8 only half a
        // word.
        for (int i = 0, j = 0; i < 4; j += 2, ++i) {
            long e0 = InterleaveCodec.deinterleave(x[j]);
            long e1 = InterleaveCodec.deinterleave(x[j + 1]);
            xe[i] = (e0 & 0x00000000FFFFFFFFL) | (e1 << 32);
            xo[i] = (e0 >>> 32) | (e1 & 0xFFFFFFFF00000000L);
        }
        long e2 = InterleaveCodec.deinterleave(x[8]);
        xe[4] = e2 & 0x00000000FFFFFFFFL;
        xo[4] = e2 >>> 32;

        long[] t = TABLE;
        long[] tt = new long[18];

        multiplyWindowed(xo, buildTable(t), tt);
        reduce(tt, z);

        for (int i = 0; i < 9; ++i) {
            z[i] ^= xe[i];
        }
    }

    /**
     * Moving each bit i to position 2i squares over GF(2), because cross terms cancel in pairs;
     * reduce then brings the 18 words back to nine.
     */
    public static void square(long[] a, long[] dst) {
        long[] tt = new long[18];
        for (int i = 0; i < 9; ++i) {
            InterleaveCodec.interleave(a[i], tt, i << 1);
        }
        reduce(tt, dst);
    }

    /**
     * The first squaring always runs, so count 0 or less still squares once, and count n gives
     * x^(2^n); x and z may be the same array because each pass reads everything into tt before
     * reduce writes z.
     */
    public static void squareTimes(long[] x, int count, long[] z) {
        long[] tt = new long[18];
        for (int i = 0; i < 9; ++i) {
            InterleaveCodec.interleave(x[i], tt, i << 1);
        }
        reduce(tt, z);

        while (--count > 0) {
            for (int i = 0; i < 9; ++i) {
                InterleaveCodec.interleave(z[i], tt, i << 1);
            }
            reduce(tt, z);
        }
    }

    /**
     * Multiplies x by the factor whose table was made by {@link #buildTable(long[])},
     * one byte of each word at a time, odd words first, then even words.
     *
     * @param x     first factor
     * @param table table of the second factor
     * @param z     unreduced product; must be zero on entry
     */
    private static void multiplyWindowed(long[] x, long[] table, long[] z) {
        int k = 56;
        for (int i = 56; i >= 0; i -= 8) {
            for (int j = 1; j < 9; j += 2) {
                int row = (int) (x[j] >>> i);
                // A byte such as 0xAB adds row 0xB (low nibble) and row 16 + 0xA (high nibble,
                // from the upper half) into z at word j - 1.
                multiplyAccumulate(table, (row & 0xF) * 9, table, (16 + ((row >>> 4) & 0xF)) * 9, z, j - 1);
            }
            // Runs after every odd byte including the last, so the odd words end eight byte
            // shifts, one full word, above the j - 1 offset they were added at.
            BitVector.shiftUpByte(16, z, 0L);
        }
        for (; k >= 0; k -= 8) {
            for (int j = 0; j < 9; j += 2) {
                int row = (int) (x[j] >>> k);
                multiplyAccumulate(table, (row & 0xF) * 9, table, (16 + ((row >>> 4) & 0xF)) * 9, z, j);
            }
            // No shift follows the last even byte, so even word j stays at offset j.
            if (k > 0) {
                BitVector.shiftUpByte(18, z, 0L);
            }
        }
    }

    /**
     * Unlike multiply, the product stays unreduced and is XORed into the 18-word z.
     */
    public static void multiplyAdd(long[] a, long[] b, long[] z) {
        long[] acn = new long[18];
        multiplyWindowed(a, buildTable(b), acn);
        for (int i = 0; i < 18; ++i) {
            z[i] ^= acn[i];
        }
    }

    /**
     * Adds the unreduced square of x into the 18-word zz, so a squared term can join sums that are
     * reduced once at the end.
     */
    public static void addSpread(long[] x, long[] zz) {
        long[] xx = new long[18];
        for (int i = 0; i < 9; ++i) {
            InterleaveCodec.interleave(x[i], xx, i << 1);
        }
        for (int i = 0; i < 18; i++) {
            zz[i] ^= xx[i];
        }
    }

}
