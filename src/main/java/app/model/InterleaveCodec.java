package app.model;

public final class InterleaveCodec implements Runnable {
    private Formatter formatter;
    private MutableFloat value;

    public InterleaveCodec() {
    }

    // Permutes the bits of value64 and writes the even and odd bit positions to dest[destIdx] and dest[destIdx + 1].
    public static void interleave(long value64, long[] dest, int destIdx) {
        long v = value64;
        // Each step swaps the bits selected by the mask with those s bits higher, for s = 16, 8,
        // 4, 2, 1. 2459565876494606882L is 0x2222222222222222.
        long t = ((v >>> 16) ^ v) & 0xffff0000L;
        long v2 = v ^ (t ^ (t << 16));
        long t2 = ((v2 >>> 8) ^ v2) & 0xff000000ff00L;
        long v3 = v2 ^ (t2 ^ (t2 << 8));
        long t3 = ((v3 >>> 4) ^ v3) & 0xf000f000f000f0L;
        long v4 = v3 ^ (t3 ^ (t3 << 4));
        long t4 = ((v4 >>> 2) ^ v4) & 0xc0c0c0c0c0c0c0cL;
        long v5 = v4 ^ (t4 ^ (t4 << 2));
        long t5 = ((v5 >>> 1) ^ v5) & 2459565876494606882L;
        long v6 = v5 ^ (t5 ^ (t5 << 1));
        // 6148914691236517205L is 0x5555555555555555, so both outputs keep bits only on even
        // positions.
        dest[destIdx] = 6148914691236517205L & v6;
        dest[destIdx + 1] = (v6 >>> 1) & 6148914691236517205L;
    }

    public InterleaveCodec(Formatter formatter, MutableFloat value) {
        this.formatter = formatter;
        this.value = value;
    }

    @Override // java.lang.Runnable
    public final void run() {
        SpanWatcher.read(this.formatter, this.value);
    }

    // Reverses the bit permutation applied in interleave.
    public static long deinterleave(long value64) {
        long v = value64;
        // Each swap is its own inverse, so interleave's swaps are run here in reverse order.
        // 868082074056920076L is 0x0C0C0C0C0C0C0C0C, the same mask interleave writes in hex.
        long t = ((v >>> 1) ^ v) & 2459565876494606882L;
        long v2 = v ^ (t ^ (t << 1));
        long t2 = ((v2 >>> 2) ^ v2) & 868082074056920076L;
        long v3 = v2 ^ (t2 ^ (t2 << 2));
        long t3 = ((v3 >>> 4) ^ v3) & 0xf000f000f000f0L;
        long v4 = v3 ^ (t3 ^ (t3 << 4));
        long t4 = ((v4 >>> 8) ^ v4) & 0xff000000ff00L;
        long v5 = v4 ^ (t4 ^ (t4 << 8));
        long t5 = ((v5 >>> 16) ^ v5) & 0xffff0000L;
        return v5 ^ (t5 ^ (t5 << 16));
    }

    // Even bits of i go to the low word, odd bits to the high word.
    public static long spreadToLong(int i) {
        int v = i;
        int t = ((v >>> 8) ^ v) & 65280;
        int v2 = v ^ (t ^ (t << 8));
        int t2 = ((v2 >>> 4) ^ v2) & 0xf000f0;
        int v3 = v2 ^ (t2 ^ (t2 << 4));
        int t3 = ((v3 >>> 2) ^ v3) & 0xc0c0c0c;
        int v4 = v3 ^ (t3 ^ (t3 << 2));
        int t4 = ((v4 >>> 1) ^ v4) & 0x22222222;
        int v5 = v4 ^ (t4 ^ (t4 << 1));
        // The long mask also clears the sign extension of a negative v5.
        long r = 0x55555555L & v5;
        return r | (((v5 >>> 1) & 0x55555555L) << 32);
    }

    // Spreads the low 16 bits of i onto the even bit positions.
    public static int spread16(int i) {
        // For example, 0b1011 becomes 0b1000101 (0x45). Sixteen input bits always fit in the
        // 32-bit result.
        int v = i & 65535;
        int v2 = (v | (v << 8)) & 16711935;
        int v3 = (v2 | (v2 << 4)) & 252645135;
        int v4 = (v3 | (v3 << 2)) & 858993459;
        return (v4 | (v4 << 1)) & 1431655765;
    }

    // Spreads the low 8 bits of i onto the even bit positions.
    public static int spread8(int i) {
        // The result always fits in 16 bits. For example, 0xFF becomes 0x5555.
        int v = i & 255;
        int v2 = (v | (v << 4)) & 3855;
        int v3 = (v2 | (v2 << 2)) & 13107;
        return (v3 | (v3 << 1)) & 21845;
    }
}
