package app.model;

/**
 * Access to a JSON reader's internals for the map adapter: turns the pending property name into a
 * string value, so a key adapter reads it like any other value. The reader class sets the
 * instance, as only it can reach its pending name.
 */
public abstract class EncodedBuffer {
    public static EncodedBuffer instance;

    public abstract void promoteNameToValue(InputEventSender in);
}
