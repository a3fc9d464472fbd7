/*
 * Holds static fields for two characters with their rows and columns, a position, and a lock; the
 * private constructor prevents instances.
 */
package app.model;

public final class PairScrambleState {
    public static final Object lock = new Object();
    public static int position;
    public static char first;
    public static char second;
    public static int firstRow;
    public static int secondRow;
    public static int firstColumn;
    public static int secondColumn;

    private PairScrambleState() {
    }
}
