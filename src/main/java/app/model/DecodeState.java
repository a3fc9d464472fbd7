package app.model;

// Shared state of the string decoders that the classes inline; callers hold lock while they use it.
public final class DecodeState {
    public static final Object lock = new Object();
    public static final Object LOCK = lock;
    public static int index;
    public static int length;
    public static int position;
    public static int count;
    public static int seed;
    public static int rotate;
    public static int shift;
    public static char current;
    public static char previous;
    public static char value;
    public static char first;
    public static char second;
    public static int firstRow;
    public static int firstCol;
    public static int secondRow;
    public static int secondCol;

    private DecodeState() {
    }
}
