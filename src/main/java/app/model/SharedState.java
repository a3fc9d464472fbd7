/*
 * Holds a static counter and index beside a shared lock object; the class itself performs no
 * locking.
 */
package app.model;

public final class SharedState {
    public static int counter;
    public static int index;
    public static final java.lang.Object lock = new java.lang.Object();
}
