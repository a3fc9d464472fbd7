package app.model;

/**
 * Holds the remote service once it is connected; null until then.
 */
public class ServiceHost {
    public volatile RemoteService service;
}
