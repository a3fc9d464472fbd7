package app.model;

// Shared state of the string decoders that the classes inline; callers hold lock while they use it.
public final class StringDecoderState {
    public static final Object lock = new Object();
    public static final Object LOCK = lock;
    public static int index;
    public static int length;
    public static int position;
    public static int count;
    public static int step;
    public static int seed;
    public static char current;
    public static char previous;
    public static char value;

    private StringDecoderState() {
    }
}
