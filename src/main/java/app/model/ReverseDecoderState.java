/*
 * Shared static length and position fields, with an object to lock on.
 */
package app.model;

public final class ReverseDecoderState {
    public static int length;
    public static final Object lock = new Object();
    public static int position;
}
