package app.model;

/**
 * Options of a ServiceClient; none are set on the defaults.
 */
public final class ClientOptions {
    private static final ClientOptions DEFAULTS = new ClientOptions();

    public static ClientOptions defaults() {
        return DEFAULTS;
    }
}
