/*
 * Static index and length fields beside a plain lock object.
 */
package app.model;

public final class TableDecoderState {
    public static int index;
    public static final Object lock = new Object();
    public static int length;
}
