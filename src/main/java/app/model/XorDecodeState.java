/*
 * Static lock object and three shared int counters, with no methods.
 */
package app.model;

public final class XorDecodeState {
    public static final Object lock = new Object();
    public static int index;
    public static int key;
    public static int position;
}
