package app.model;

/** Shared scratch state of the string block decoders; callers hold lock while they use it. */
final class StringCipherState {
    static final Object lock = new Object();
    static final Object LOCK = lock;
    static int index;
    static int position;
    static int left;
    static int right;

    static int roundFunction(int value) {
        return FeistelState.roundFunction(value);
    }

    static void mixKeys(int[] keys) {
        FeistelState.reverseKeys(keys);
    }
}
