/*
 * Mutable static fields next to a lock object, with no instances allowed; nothing in this class
 * reads the fields or synchronizes on the lock.
 */
package app.model;

public final class DigraphCipherState {
    public static final Object lock = new Object();
    public static int index;
    public static char first;
    public static char second;
    public static int firstRow;
    public static int secondRow;
    public static int firstColumn;
    public static int secondColumn;
    public static int firstCol;
    public static int secondCol;

    private DigraphCipherState() {
    }
}
