package app.model;

/**
 * The status and link calls' API source and the screen's result handler.
 */
public final class ServiceHub {
    public ApiHolder apiHolder;
    public ResultHandler resultHandler;

    public interface ApiHolder {
        ApiSource getApiSource();
    }

    public interface ResultHandler {
        void clear();

        void onStatusReceived(int status, RpcMessage result);

        void onLinkReceived(ContactInfo info, RpcMessage result);
    }
}
