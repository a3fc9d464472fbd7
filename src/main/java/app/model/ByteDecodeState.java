/*
 * Static state shared across the whole process, with one shared object to synchronize on.
 */
package app.model;

public final class ByteDecodeState {
    public static int count;
    public static char current;
    public static int index;
    public static final Object lock = new Object();
    public static int previous;
}
