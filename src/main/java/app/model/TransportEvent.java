package app.model;

/**
 * An event handed to the transport: its payload of type T, which the sender's converter turns into
 * bytes. (Payload is the service calls' message, another thing.)
 */
public abstract class TransportEvent<T> {
}
