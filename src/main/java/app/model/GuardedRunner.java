/*
 * Runs a Section through an implementation that can guard its execution, and returns its result.
 */
package app.model;

public interface GuardedRunner {
    <T> T runGuarded(Section<T> provider);
    interface Section<T> {
        T execute();
    }
}
