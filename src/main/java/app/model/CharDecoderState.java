package app.model;

// Shared state of the char-rotating string decoders; callers hold lock while they use it.
public final class CharDecoderState {
    public static final Object lock = new Object();
    public static final Object LOCK = lock;
    public static int index;
    public static int position;
    public static int rotation;
    public static int shift;
    public static char current;
    public static char value;

    private CharDecoderState() {
    }
}
