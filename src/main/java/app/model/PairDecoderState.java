/*
 * Holds static fields for two characters with a row and a column each, a position, an index, and a
 * lock object.
 */
package app.model;

public final class PairDecoderState {
    public static final Object lock = new Object();
    public static char first;
    public static int firstColumn;
    public static int firstRow;
    public static int position;
    public static char second;
    public static int secondColumn;
    public static int secondRow;
    public static int index;
}
