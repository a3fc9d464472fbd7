/*
 * An unchecked exception carrying only a message, so callers need no throws clause.
 */
package app.model;

public final class EventBusException extends RuntimeException {
    public EventBusException(String message) {
        super(message);
    }
}
