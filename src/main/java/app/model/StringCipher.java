/*
 * Holds a shared lock and static working fields, and forwards to two other holders: prepare goes
 * to DecoderState.prepare, the four key methods all go to BlockCipherState.mixKey, and the three
 * round methods all go to BlockCipherState.roundFunction, so the names within each group behave
 * the same.
 */
package app.model;

// Shared state of the string ciphers that the classes inline; callers hold lock while they use it.
public final class StringCipher {
    public static final Object lock = new Object();
    /**
     * Same object as lock, so synchronizing on either excludes holders of the other.
     */
    public static final Object LOCK = lock;
    public static int index;
    public static int position;
    public static int offset;
    public static int step;
    public static int key;
    public static int left;
    public static int right;

    private StringCipher() {
    }

    public static char[] prepare(long key, char[] data, int mode) {
        return DecoderState.prepare(key, data, mode);
    }

    public static void mixKey(int[] key) {
        BlockCipherState.mixKey(key);
    }

    public static void rotateKey(int[] key) {
        BlockCipherState.mixKey(key);
    }

    public static void prepareKeys(int[] key) {
        BlockCipherState.mixKey(key);
    }

    public static void updateKey(int[] key) {
        BlockCipherState.mixKey(key);
    }

    public static int roundFunction(int half) {
        return BlockCipherState.roundFunction(half);
    }

    public static int round(int half) {
        return BlockCipherState.roundFunction(half);
    }

    public static int feistel(int half) {
        return BlockCipherState.roundFunction(half);
    }
}
