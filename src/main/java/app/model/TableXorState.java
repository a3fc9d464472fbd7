/*
 * A static index field beside a plain lock object.
 */
package app.model;

public final class TableXorState {
    public static int index;
    public static final Object lock = new Object();
}
