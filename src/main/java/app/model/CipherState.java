/*
 * Besides the shared scratch fields, three static methods pass their arguments unchanged to
 * DecoderState and BlockCipherState. Callers can therefore reach key preparation, key mixing and
 * the round function through this one class.
 */
package app.model;

// Shared state of the string ciphers that the classes inline; callers hold lock while they use it.
public final class CipherState {
    public static final Object lock = new Object();
    /**
     * An alias, not a second lock: synchronizing on either name excludes holders of the other.
     */
    public static final Object LOCK = lock;
    public static int index;
    public static int offset;
    public static int step;
    public static char current;
    public static char value;
    public static char first;
    public static char second;
    public static int firstRow;
    public static int firstColumn;
    public static int secondRow;
    public static int secondColumn;
    public static int row1;
    public static int col1;
    public static int row2;
    public static int col2;
    public static int left;
    public static int right;

    private CipherState() {
    }

    public static char[] prepare(long key, char[] data, int mode) {
        return DecoderState.prepare(key, data, mode);
    }

    public static void transformKey(int[] key) {
        BlockCipherState.mixKey(key);
    }

    public static int roundFunction(int half) {
        return BlockCipherState.roundFunction(half);
    }
}
