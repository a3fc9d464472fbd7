package app.model;

/**
 * An API of the play services, with the options type O its clients are made with.
 */
public final class StyleRes<O extends StyleRes.Activity> {

    /** The options an API client is made with. */
    public interface Activity {
    }

    /** A client of an API. */
    public interface LoaderManager {
        /** Whether the client needs the play services installed. */
        boolean requiresCheck();

        /** The lowest play services version the client works with. */
        int getMinVersion();
    }
}
