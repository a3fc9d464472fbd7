/*
 * Holds only static state: a lock object plus index, counter and two character fields, and its
 * private constructor blocks instances.
 */
package app.model;

public final class ShortCipherState {
    public static final Object lock = new Object();
    public static int index;
    public static int counter;
    public static char current;
    public static char previous;

    private ShortCipherState() {
    }
}
