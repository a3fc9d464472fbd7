/*
 * Checked exception that does nothing but wrap another throwable as its cause.
 */
package app.model;

public final class PeriodicSync extends Exception {
    public PeriodicSync(Throwable th) {
        super(th);
    }
}
