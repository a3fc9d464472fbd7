package app.model;

/**
 * The remote service a ServiceHost holds once it is connected.
 */
public interface RemoteService {
    void call(boolean value);
}
