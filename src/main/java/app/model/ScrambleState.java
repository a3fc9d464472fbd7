/*
 * Process-wide static state: a lock object and an int position.
 */
package app.model;

public final class ScrambleState {
    public static final Object lock = new Object();
    public static int position;

    private ScrambleState() {
    }
}
