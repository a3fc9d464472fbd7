package app.model;

// Error correction level of a QR code, from the least (L, about 7% of the codewords) to the most (H, about 30%).
public enum TextInfo {
    L,
    M,
    Q,
    H;

    // The levels in the order of their two format-information bits.
    private static final TextInfo[] FOR_BITS = {M, L, H, Q};

    public static TextInfo forBits(int bits) {
        if (bits < 0 || bits >= FOR_BITS.length) {
            throw new IllegalArgumentException();
        }
        return FOR_BITS[bits];
    }
}
