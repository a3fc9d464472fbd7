package app.model;

/**
 * Told once the event is scheduled; error is null on success.
 */
public interface SendCallback {
    void onSchedule(Exception error);
}
