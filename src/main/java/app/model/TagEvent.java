/*
 * Static count, position, previous and current-char fields beside a lock object.
 */
package app.model;

public final class TagEvent {
    public static int count;
    public static char current;
    public static final Object lock = new Object();
    public static int position;
    public static int previous;
}
