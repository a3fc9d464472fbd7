package app.model;

/**
 * Base of the messages the event tasks send and receive.
 */
public abstract class AbstractMessage {
}
