package app.model;

import android.content.Context;
import android.os.Looper;

/**
 * A remote API: the builder that makes its client.
 */
public final class ServiceApi {
    public interface Client {
    }

    public abstract static class ClientBuilder {
        public abstract Client buildClient(Context context, Looper looper, ClientSettings settings, Object options,
                Connection.Callbacks callbacks, Connection.FailureListener failureListener);
    }
}
