package app.model;

// Shared state of the string decoders that the classes inline; callers hold lock while they use it.
public final class StringDecoder {
    public static final Object lock = new Object();
    public static final Object LOCK = lock;
    public static int index;
    public static int position;
    public static int step;
    public static int seed;

    private StringDecoder() {
    }

    public static char[] prepare(long key, char[] data, int mode) {
        return DecoderState.prepare(key, data, mode);
    }

    public static char[] expand(long key, char[] data, int mode) {
        return DecoderState.prepare(key, data, mode);
    }
}
