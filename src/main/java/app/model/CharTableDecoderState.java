package app.model;

// Shared state of an inlined string cipher; callers hold lock while they use it.
public final class CharTableDecoderState {
    public static final Object lock = new Object();
    public static int index;
}
