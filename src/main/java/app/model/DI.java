/*
 * Lazily creates one shared SecureClient and hands the same one to every caller.
 */
package app.model;

import android.content.Context;

import io.velorum.secure.securemobileclient.SecureClient;

/**
 * Shared clients of the app.
 */
public final class DI {
    private static SecureClient secureClient;

    private DI() {
    }

    /**
     * Synchronized so two threads calling first cannot each create a client.
     */
    public static synchronized SecureClient secureClient(Context context) {
        if (secureClient == null) {
            secureClient = new SecureClient();
        }
        return secureClient;
    }
}
