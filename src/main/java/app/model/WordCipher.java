package app.model;

// Shared state of the 16-round block cipher that EditAddressBookItemFragment inlines; callers hold lock while
// they use it.
public final class WordCipher {
    public static final Object lock = new Object();
    public static int index;
    public static int left;
    public static int right;

    private WordCipher() {
    }

    public static int mix(int x) {
        return BlockDecoder.mix(x);
    }

    public static void prepareKey(int[] key) {
        BlockCipherState.mixKey(key);
    }
}
