package app.model;

// Shared state of an inlined string cipher; callers hold lock while they use it.
public final class CharPairDecoder {
    public static final Object lock = new Object();
    public static int index;
}
