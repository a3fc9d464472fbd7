package app;

import java.security.Signature;

/**
 * The fingerprint prompt reports to the PIN screen that started it (Controller) through Callback.
 */
public final class FingerprintAuth {
    private FingerprintAuth() {
    }

    public interface Callback {
        void onAuthenticationError(int status, CharSequence message);

        void onAuthenticationHelp(CharSequence helpText);

        void onAuthenticationSucceeded(Signature signature);

        void onAuthenticationFailed();

        /** The key behind the fingerprint is no longer valid (e.g. a finger was added). */
        void onKeyInvalidated();

        void onAuthenticationRestartRequired();
    }
}
