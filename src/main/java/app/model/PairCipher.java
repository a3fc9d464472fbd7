/*
 * Holds static fields for two characters with a row and a column each, an index, and a lock
 * object.
 */
package app.model;

public final class PairCipher {
    public static char first;
    public static int firstColumn;
    public static int firstRow;
    public static int index;
    public static final Object lock = new Object();
    public static char second;
    public static int secondColumn;
    public static int secondRow;
}
