package app.model;

/**
 * Writing a new secret (the app PIN) for the device's key: the PIN change flow hears through
 * Callback whether the new key may be written and under which key name.
 */
public final class SecretWriteTask {

    private SecretWriteTask() {
    }

    public interface Callback {
        /**
         * @param success false when the new secret may not be written
         * @param keyName name of the key the secret is stored under
         * @param password the new secret
         */
        void read(boolean success, String keyName, char[] password);
    }
}
