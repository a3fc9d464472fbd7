package app.model;

// Shared state of the keyed string decoders; callers hold lock while they use it.
public final class KeyedStringDecoder {
    public static final Object lock = new Object();
    public static int index;
    public static int position;

    private KeyedStringDecoder() {
    }

    public static char[] expand(long key, char[] data, int mode) {
        return DecoderState.prepare(key, data, mode);
    }
}
