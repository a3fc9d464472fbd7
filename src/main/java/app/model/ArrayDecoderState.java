/*
 * Holds one process-wide lock object and a mutable static position counter.
 */
package app.model;

public final class ArrayDecoderState {
    public static final Object lock = new Object();
    public static int position;
}
