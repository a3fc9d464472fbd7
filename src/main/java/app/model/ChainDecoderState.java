package app.model;

// Shared state of an inlined string cipher; callers hold lock while they use it.
public final class ChainDecoderState {
    public static final Object lock = new Object();
    public static int index;
    public static int position;
    public static char current;
    public static char previous;
}
