package app.model;

// Shared state of an inlined string cipher; callers hold lock while they use it.
public final class GridCipher {
    public static final Object lock = new Object();
    public static int index;
    public static char first;
    public static char second;
    public static int firstRow;
    public static int firstCol;
    public static int secondRow;
    public static int secondCol;
}
