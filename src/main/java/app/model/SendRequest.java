package app.model;

/**
 * One event to send: where to, under what name, and how its payload becomes bytes.
 */
public abstract class SendRequest {
    public abstract Destination getDestination();

    public abstract Event<?> getEvent();

    public abstract String getEventName();

    /**
     * Name of the encoding the transformer's bytes are in.
     */
    public abstract String getEncoding();

    /**
     * A {@link Transformer} from the event's payload to bytes.
     */
    public abstract Object getTransformer();

    public abstract static class Event<T> {
        public abstract Integer getCode();

        public abstract T getPayload();

        public abstract Priority getPriority();
    }
}
