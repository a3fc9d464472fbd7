/*
 * Holder class for a nested Handler interface that declares no methods.
 */
package app.model;

public final class TaskHandling {

    public interface Handler {
    }
}
