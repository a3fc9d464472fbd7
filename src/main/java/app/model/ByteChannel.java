/*
 * Contract for adding a view to, and removing it from, a host.
 */
package app.model;

public interface ByteChannel {
    void attach(android.view.View view);
    void detach(android.view.View view);
}
