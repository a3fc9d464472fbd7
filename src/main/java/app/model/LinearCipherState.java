/*
 * Shares a static index with a lock object; the private constructor prevents instances.
 */
package app.model;

public final class LinearCipherState {
    public static final Object lock = new Object();
    public static int index;

    private LinearCipherState() {
    }
}
