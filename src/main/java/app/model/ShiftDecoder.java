/*
 * Holds shared static state only: a lock object plus index, rotation and character fields.
 */
package app.model;

public final class ShiftDecoder {
    public static char current;
    public static int index;
    public static final Object lock = new Object();
    public static int rotation;
}
