/*
 * A static index field beside two distinct lock objects, LOCK and lock.
 */
package app.model;

public final class TeaDecoderState {
    public static int index;
    public static final Object LOCK = new Object();
    public static final Object lock = new Object();
}
