/*
 * Static index, length and char beside one lock object; no methods.
 */
package app.model;

public final class CharCipherState {
    public static int index;
    public static final Object lock = new Object();
    public static int length;
    public static char value;
}
