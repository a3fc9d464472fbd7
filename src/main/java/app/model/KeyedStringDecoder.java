package app.model;

/**
 * Shared state of the keyed string decoders: callers lock on lock, take the buffer from expand
 * and walk it with index and position.
 */
public final class KeyedStringDecoder {

    public static final Object lock = new Object();
    public static int index;
    public static int position;

    private KeyedStringDecoder() {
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
