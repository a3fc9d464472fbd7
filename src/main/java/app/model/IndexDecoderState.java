/*
 * Static state shared across callers: a position and a length, with a lock object beside them.
 */
package app.model;

public final class IndexDecoderState {
    public static int length;
    public static final Object lock = new Object();
    public static int position;
}
