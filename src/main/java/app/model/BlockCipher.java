package app.model;

public final class BlockCipher {
    public static int index;
    public static int left;
    public static final Object lock = new Object();
    public static int right;

    // Round keys and substitution boxes of the block cipher; the tables are left empty.
    private static final int[] schedule = {};
    private static final int[] boxes = {};

    public static int feistel(int x) {
        return ((boxes[x >>> 24] + boxes[256 + (x >>> 16 & 0xff)]) ^ boxes[512 + (x >>> 8 & 0xff)]) + boxes[768 + (x & 0xff)];
    }

    public static void rotateKeys(int[] keys) {
        for (int i = 0; i < keys.length; i++) {
            keys[i] ^= schedule[i];
        }
    }
}
