package app.model;

/**
 * Working state of the block cipher that hides string literals; its substitution tables are left
 * empty in this build, so every decode fails.
 */
public final class StringBlockCipher {
    public static final Object lock = new Object();
    public static int index;
    public static int left;
    public static int right;
    private static final int[] sBoxes = {};

    private StringBlockCipher() {
    }

    public static void prepareKey(int[] key) {
        for (int i = 0; i < key.length; i++) {
            key[i] ^= sBoxes[i];
        }
    }

    public static int roundFunction(int x) {
        return ((sBoxes[x >>> 24] + sBoxes[256 | x >>> 16 & 255]) ^ sBoxes[512 | x >>> 8 & 255]) + sBoxes[768 | x & 255];
    }
}
