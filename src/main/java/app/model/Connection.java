package app.model;

/**
 * The callbacks of a client's connection to its remote service.
 */
public final class Connection {
    public interface Callbacks {
    }

    public interface FailureListener {
    }
}
