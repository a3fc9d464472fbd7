/*
 * Static scratch fields, namely two chars each with a row and column plus index, key, position and
 * shift, beside one lock; no methods.
 */
package app.model;

public final class CharDecodeState {
    public static final Object lock = new Object();
    public static int index;
    public static char current;
    public static char first;
    public static int firstColumn;
    public static int firstRow;
    public static int key;
    public static int position;
    public static char second;
    public static int secondColumn;
    public static int secondRow;
    public static int shift;
}
