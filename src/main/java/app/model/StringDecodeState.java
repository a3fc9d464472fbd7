/*
 * Static lock plus shared index and length counters, nothing else.
 */
package app.model;

public final class StringDecodeState {
    public static final Object lock = new Object();
    public static int index;
    public static int length;
}
