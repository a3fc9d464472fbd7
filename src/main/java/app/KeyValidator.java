package app;

import app.model.KeyPairHelper;

/** Whether the fingerprint key named by an alias still stands in the key store. */
public final class KeyValidator {
    private KeyValidator() {
    }

    public static boolean isValid(String alias) {
        try {
            new KeyPairHelper(alias).validate();
            return true;
        } catch (java.security.GeneralSecurityException | java.io.IOException e) {
            return false;
        }
    }
}
