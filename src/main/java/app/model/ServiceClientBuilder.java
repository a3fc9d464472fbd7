/*
 * Builds the service client from the connection arguments, casting the untyped options to
 * ClientOptions and using defaults when none are given.
 */
package app.model;

final class ServiceClientBuilder extends ServiceApi.ClientBuilder {
    @Override
    public final ServiceApi.Client buildClient(
            android.content.Context context,
            android.os.Looper looper,
            ClientSettings clientId,
            Object options,
            Connection.Callbacks connectedListener,
            Connection.FailureListener connectionFailedListener) {
        // The options must be of the expected type.
        ClientOptions clientOptions = (ClientOptions) options;
        // A null options value passes the cast and is replaced by ClientOptions.defaults(); a
        // value of any other type fails the cast with ClassCastException.
        return new ServiceClient(
                context, looper, false, clientId,
                clientOptions != null ? clientOptions : ClientOptions.defaults(),
                connectedListener, connectionFailedListener);
    }
}
