package app.model;

/**
 * Sends an event request and reports the outcome to the callback.
 */
public interface EventSender {
    void send(SendRequest request, SendCallback callback);
}
