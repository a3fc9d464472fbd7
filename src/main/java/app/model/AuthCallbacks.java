package app.model;

import java.security.Signature;

/**
 * Callbacks of a fingerprint authentication that signs with a key-store key.
 */
public final class AuthCallbacks {
    private AuthCallbacks() {
    }

    public interface Listener {
        void onAuthenticationError(int errorCode, CharSequence message);

        void onAuthenticationHelp(CharSequence message);

        void onAuthenticationSucceeded(Signature signature);

        void onAuthenticationFailed();
    }
}
