package app.model;

/**
 * What the banner request needs from the service: the API client and the handler of its answer.
 */
public final class BannerServices {
    public ClientProvider clientProvider;
    public CallHandler callHandler;

    public interface ClientProvider {
        Object createClient();
    }

    public interface CallHandler {
        void reset();

        void handle(BaseJsonEntity result);
    }
}
