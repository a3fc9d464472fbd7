/*
 * Holds the arguments a remote-service client was built with in final package-private fields. Only
 * connection is public and mutable.
 */
package app.model;

import android.content.Context;
import android.os.IBinder;
import android.os.Looper;

/**
 * Client of a remote service; connection is the service's binder once it is bound.
 */
public class ServiceClient implements ServiceApi.Client {
    final Context context;
    final Looper looper;
    final boolean useDynamicLookup;
    final ClientSettings settings;
    final ClientOptions options;
    final Connection.Callbacks callbacks;
    final Connection.FailureListener failureListener;
    /**
     * The constructor does not set it, so it starts null and callers must check it before use.
     */
    public IBinder connection;

    public ServiceClient(Context context, Looper looper, boolean useDynamicLookup, ClientSettings settings,
            ClientOptions options, Connection.Callbacks callbacks, Connection.FailureListener failureListener) {
        this.context = context;
        this.looper = looper;
        this.useDynamicLookup = useDynamicLookup;
        this.settings = settings;
        this.options = options;
        this.callbacks = callbacks;
        this.failureListener = failureListener;
    }
}
