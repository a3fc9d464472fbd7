/*
 * Static lock plus a shared index and char value; it cannot be instantiated.
 */
package app.model;

public final class StreamCipherState {
    public static final Object lock = new Object();
    public static int index;
    public static char value;

    private StreamCipherState() {
    }
}
