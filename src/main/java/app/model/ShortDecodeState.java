/*
 * Holds shared static fields only: a lock object plus count, position and two characters.
 */
package app.model;

public final class ShortDecodeState {
    public static final Object lock = new Object();
    public static int count;
    public static char current;
    public static int position;
    public static char previous;
}
