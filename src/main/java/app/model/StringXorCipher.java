package app.model;

/**
 * Working state of the XOR cipher that hides string literals; its key table is left empty in this
 * build, so every decode fails.
 */
public final class StringXorCipher {
    public static final Object lock = new Object();
    public static int index;
    public static int offset;
    private static final char[] keyTable = {};

    private StringXorCipher() {
    }

    /**
     * Returns a copy of the encoded chars whose first four are turned into key material.
     */
    public static char[] prepare(long key, char[] encoded, int variant) {
        char[] chars = encoded.clone();
        for (int i = 0; i < 4; i++) {
            chars[i] ^= keyTable[variant * 4 + i] ^ (char) (key >>> (i * 16));
        }
        return chars;
    }
}
