/*
 * Holds a shared static index and word, with a lock object for synchronizing.
 */
package app.model;

public final class KeystreamState {
    public static int index;
    public static final Object lock = new Object();
    public static char word;
}
