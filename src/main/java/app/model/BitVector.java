package app.model;

/**
 * Unsigned multi-word numbers, least significant word first: 32-bit words for the prime fields,
 * 64-bit words for the binary fields.
 */
public final class BitVector {
    private static final long M = 0xFFFFFFFFL;

    private BitVector() {
    }

    /**
     * z = x + y over len words; returns the carry.
     */
    public static int write(int len, int[] x, int[] y, int[] z) {
        long c = 0;
        for (int i = 0; i < len; ++i) {
            c += (x[i] & M) + (y[i] & M);
            z[i] = (int) c;
            c >>>= 32;
        }
        return (int) c;
    }

    /**
     * x >= y over len words.
     */
    public static boolean write(int len, int[] x, int[] y) {
        return greaterOrEqual(len, x, y);
    }

    public static boolean greaterOrEqual(int len, int[] x, int[] y) {
        for (int i = len - 1; i >= 0; --i) {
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

    /**
     * z -= x over len words; returns the borrow, 0 or -1.
     */
    public static int read(int len, int[] x, int[] z) {
        long c = 0;
        for (int i = 0; i < len; ++i) {
            c += (z[i] & M) - (x[i] & M);
            z[i] = (int) c;
            c >>= 32;
        }
        return (int) c;
    }

    /**
     * z += x over len words; returns the carry.
     */
    public static int addTo(int len, int[] x, int[] z) {
        return write(len, x, z, z);
    }

    /**
     * z += x for a single word x; returns the carry out of len words.
     */
    public static int addWordTo(int len, int x, int[] z) {
        long c = (x & M) + (z[0] & M);
        z[0] = (int) c;
        c >>>= 32;
        return c == 0 ? 0 : incrementAt(len, z, 0, 1);
    }

    /**
     * z += 2^32 + x; returns the carry out of len words.
     */
    public static int add33To(int len, int x, int[] z) {
        long c = (x & M) + (z[0] & M);
        z[0] = (int) c;
        c >>>= 32;
        c += 1L + (z[1] & M);
        z[1] = (int) c;
        c >>>= 32;
        return c == 0 ? 0 : incrementAt(len, z, 0, 2);
    }

    /**
     * z -= 2^32 + x; returns the borrow, 0 or -1.
     */
    public static int sub33From(int len, int x, int[] z) {
        long c = (z[0] & M) - (x & M);
        z[0] = (int) c;
        c >>= 32;
        c += (z[1] & M) - 1;
        z[1] = (int) c;
        c >>= 32;
        if (c == 0) {
            return 0;
        }
        for (int i = 2; i < len; ++i) {
            if (--z[i] != -1) {
                return 0;
            }
        }
        return -1;
    }

    /**
     * z = x + 1; returns the carry.
     */
    public static int increment(int len, int[] x, int[] z) {
        int i = 0;
        while (i < len) {
            int c = x[i] + 1;
            z[i] = c;
            ++i;
            if (c != 0) {
                System.arraycopy(x, i, z, i, len - i);
                return 0;
            }
        }
        return 1;
    }

    /**
     * Adds one at word zPos of the len words from zOff; returns the carry.
     */
    public static int incrementAt(int len, int[] z, int zOff, int zPos) {
        for (int i = zPos; i < len; ++i) {
            if (++z[zOff + i] != 0) {
                return 0;
            }
        }
        return 1;
    }

    /**
     * z = x << 1 with c's top bit shifted in; returns the bit shifted out.
     */
    public static int shiftUpBit(int len, int[] x, int c, int[] z) {
        for (int i = 0; i < len; ++i) {
            int next = x[i];
            z[i] = (next << 1) | (c >>> 31);
            c = next;
        }
        return c >>> 31;
    }

    public static int shiftUpBit(int len, int[] x, int[] z) {
        return shiftUpBit(len, x, 0, z);
    }

    /**
     * The high half of a 16-word product, shifted up one bit with c's top bit shifted in, into
     * the 8 words of z.
     */
    public static int shiftUpBits(int[] xx, int c, int[] z) {
        for (int i = 0; i < 8; ++i) {
            int next = xx[8 + i];
            z[i] = (next << 1) | (c >>> 31);
            c = next;
        }
        return c >>> 31;
    }

    public static int shiftUpTwoBits(int len, int[] z) {
        return shiftUp(len, z, 2, z);
    }

    public static int shiftUpThreeBits(int len, int[] x, int[] z) {
        return shiftUp(len, x, 3, z);
    }

    private static int shiftUp(int len, int[] x, int bits, int[] z) {
        int c = 0;
        for (int i = 0; i < len; ++i) {
            int next = x[i];
            z[i] = (next << bits) | (c >>> -bits);
            c = next;
        }
        return c >>> -bits;
    }

    /**
     * z = the len words of x from xOff.
     */
    public static void copy(int len, int[] x, int xOff, int[] z) {
        System.arraycopy(x, xOff, z, 0, len);
    }

    /**
     * The nine words of x from xOff, shifted up one bit with c's top bit shifted in, into z from
     * zOff; returns the bit shifted out.
     */
    public static long shiftUpBit(long[] x, int xOff, long c, long[] z, int zOff) {
        for (int i = 0; i < 9; ++i) {
            long next = x[xOff + i];
            z[zOff + i] = (next << 1) | (c >>> 63);
            c = next;
        }
        return c >>> 63;
    }

    /**
     * The first 144 words of x (16 table entries of nine words), shifted up four bits with c's top
     * bits shifted in, into z from word 144.
     */
    public static long shiftUpBits(long[] x, long c, long[] z) {
        for (int i = 0; i < 144; ++i) {
            long next = x[i];
            z[144 + i] = (next << 4) | (c >>> 60);
            c = next;
        }
        return c >>> 60;
    }

    /**
     * Shifts the len words of z up one byte in place, with c's top byte shifted in; returns the
     * byte shifted out.
     */
    public static long shiftUpByte(int len, long[] z, long c) {
        for (int i = 0; i < len; ++i) {
            long next = z[i];
            z[i] = (next << 8) | (c >>> 56);
            c = next;
        }
        return c >>> 56;
    }
}
