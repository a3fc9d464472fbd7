/*
 * Static state shared across callers: an index and a length, with a lock object beside them.
 */
package app.model;

public final class IndexCipherState {
    public static final Object lock = new Object();
    public static int index;
    public static int length;
}
