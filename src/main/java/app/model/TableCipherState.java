/*
 * Static index and length fields beside a lock object; the class cannot be instantiated.
 */
package app.model;

public final class TableCipherState {
    public static final Object lock = new Object();
    public static int index;
    public static int length;

    private TableCipherState() {
    }
}
