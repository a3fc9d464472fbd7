package app.model;

// Shared state of the seeded string cipher that PaymentActivity3 inlines; callers hold lock while they use it.
public final class SeedCipherState {
    public static final Object lock = new Object();
    public static int index;
    public static int offset;

    private SeedCipherState() {
    }

    public static char[] expand(long key, char[] data, int mode) {
        return DecoderState.prepare(key, data, mode);
    }
}
