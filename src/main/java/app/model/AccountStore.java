package app.model;

/**
 * The session's store of the users and keys known on this device. Its methods are reached
 * through the runtime-resolved class of the session (see AccountKey), never called directly.
 */
public class AccountStore {
    /** The fingerprint key's alias if the key store still holds that key, else null. */
    public static String reload(String alias) {
        try {
            new KeyPairHelper(alias).validate();
            return alias;
        } catch (java.security.GeneralSecurityException | java.io.IOException e) {
            return null;
        }
    }
}
