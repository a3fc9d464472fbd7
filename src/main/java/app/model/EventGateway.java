package app.model;

/**
 * What the event tasks need from the service: the API client, the source of the next message,
 * the handler of the answer and the channel that passes the result on to the screens.
 */
public final class EventGateway {
    public ClientSource services;
    public MessageSource messageSource;
    public ResultHandler handler;
    public EventChannel channel;

    public interface ClientSource {
        ServiceClient getClient();
    }

    public interface MessageSource {
        AbstractImmutableMessage nextMessage();
    }
}
