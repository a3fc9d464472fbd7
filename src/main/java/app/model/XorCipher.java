package app.model;

/**
 * Shared state of the XOR string decoders: callers lock on lock (or LOCK) and keep their key,
 * seed and positions here.
 */
public final class XorCipher {

    public static final Object lock = new Object();
    public static final Object LOCK = lock;
    public static int index;
    public static int position;
    public static int offset;
    public static int key;
    public static int seed;

    private XorCipher() {
    }

    /**
     * The working buffer: the first length chars of encoded. Its first four chars are the key
     * that callers apply to the rest.
     */
    public static char[] expand(long key, char[] encoded, int length) {
        char[] chars = new char[length];
        System.arraycopy(encoded, 0, chars, 0, length);
        return chars;
    }
}
