package app.model;

public final class XorDecoder {
    public static int index;
    public static final Object lock = new Object();
    public static int offset;

    // Copies the first length chars of the encoded table; the caller applies the rolling key.
    public static char[] expand(long key, char[] encoded, int length) {
        char[] chars = new char[length];
        System.arraycopy(encoded, 0, chars, 0, length);
        return chars;
    }
}
