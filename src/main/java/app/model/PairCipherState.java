/*
 * Holds static fields for a pair of characters, each with a row and two column fields, plus an
 * index and a lock object.
 */
package app.model;

public final class PairCipherState {
    public static int index;
    public static final Object lock = new Object();
    public static char first;
    public static int firstRow;
    public static char second;
    public static int secondRow;
    public static int firstColumn;
    public static int secondColumn;
    public static int firstCol;
    public static int secondCol;
}
