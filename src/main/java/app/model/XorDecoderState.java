package app.model;

public final class XorDecoderState {
    public static int index;
    public static final Object lock = new Object();
    public static final Object LOCK = new Object();
    public static int key;
    public static int offset;
    public static int position;
    public static int step;

    // Copies the first length chars of the encoded table; the caller applies the rolling key.
    public static char[] prepare(long key, char[] encoded, int length) {
        char[] chars = new char[length];
        System.arraycopy(encoded, 0, chars, 0, length);
        return chars;
    }

    public static char[] unpack(long seed, char[] encoded, int shift) {
        return prepare(seed, encoded, encoded.length);
    }
}
