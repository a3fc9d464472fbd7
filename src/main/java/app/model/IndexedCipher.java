package app.model;

// Shared state of the string cipher that PaymentPresenter inlines; callers hold lock while they use it.
public final class IndexedCipher {
    public static final Object lock = new Object();
    public static int position;
    public static int offset;

    private IndexedCipher() {
    }

    public static char[] expand(long key, char[] data, int mode) {
        return DecoderState.prepare(key, data, mode);
    }
}
