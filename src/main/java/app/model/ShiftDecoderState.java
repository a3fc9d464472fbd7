/*
 * Holds static state only: a lock object plus index, character, rotation, length and position
 * fields.
 */
package app.model;

public final class ShiftDecoderState {
    public static final Object lock = new Object();
    public static int index;
    public static char current;
    public static int rotation;
    public static int length;
    public static int position;
}
