package app.model;

// Shared state of the 16-round block ciphers that the classes inline; callers hold lock while they use it.
public final class BlockCipherState {
    public static final Object lock = new Object();
    public static final Object LOCK = lock;
    // Four substitution boxes of 256 entries each, one after the other.
    private static final int[] boxes = {};
    public static int index;
    public static int left;
    public static int right;

    private BlockCipherState() {
    }

    // Reverses the 18 round keys in place: the rounds then run backwards; a second call restores them.
    public static void mixKey(int[] key) {
        for (int i = 0; i < 9; i++) {
            int k = key[i];
            key[i] = key[17 - i];
            key[17 - i] = k;
        }
    }

    public static void invertKey(int[] key) {
        mixKey(key);
    }

    public static void scheduleKeys(int[] key) {
        mixKey(key);
    }

    public static int roundFunction(int half) {
        return ((boxes[half >>> 24] + boxes[256 + (half >>> 16 & 0xff)]) ^ boxes[512 + (half >>> 8 & 0xff)])
                + boxes[768 + (half & 0xff)];
    }

    public static int round(int half) {
        return roundFunction(half);
    }
}
