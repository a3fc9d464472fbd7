/*
 * Non-instantiable holder of a static lock and shared index.
 */
package app.model;

public final class DecryptState {
    public static final Object LOCK = new Object();
    public static int index;

    private DecryptState() {
    }
}
