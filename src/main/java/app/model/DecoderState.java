package app.model;

// Shared state of the string decoders that the classes inline; callers hold lock while they use it.
public final class DecoderState {
    public static final Object lock = new Object();
    public static final Object LOCK = lock;
    public static int index;
    public static int length;
    public static int position;
    public static int count;
    public static int step;
    public static int offset;
    public static int key;
    public static int seed;
    public static char current;
    public static char previous;
    public static char value;
    public static char first;
    public static char second;
    public static int firstRow;
    public static int firstColumn;
    public static int secondRow;
    public static int secondColumn;

    private DecoderState() {
    }

    // The four seed chars at the head of the data, mixed with the key; the data follows them.
    public static char[] prepare(long key, char[] data, int mode) {
        char[] chars = data.clone();
        for (int i = 0; i < 4; i++) {
            chars[i] = (char) (data[i] ^ (key >>> (i << 4)) ^ mode);
        }
        return chars;
    }
}
