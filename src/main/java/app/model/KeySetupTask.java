package app.model;

import android.os.AsyncTask;

import java.io.IOException;
import java.security.GeneralSecurityException;

/**
 * Creates a key pair unless a certificate is already available for the stored alias.
 * After a new key pair is generated, its alias is stored.
 */
public final class KeySetupTask extends AsyncTask<Void, Void, Boolean> {
    private ConfigStore configStore;
    private KeyPairSource keyPairSource;
    private Callback callback;

    /**
     * Sets up the listener for new key pair generation.
     *
     * @param handle    Store of the alias and certificates.
     * @param source    Provider for keys.
     * @param callback  Listener that will be notified when key generation is done or any error occurs.
     */
    public KeySetupTask(ConfigStore handle, KeyPairSource source, Callback callback) {
        this.configStore = handle;
        this.keyPairSource = source;
        this.callback = callback;
    }

    /**
     * Listener of events during key generation.
     */
    public interface Callback {
        /**
         * Invoked when key generation is done or any error occurs.
         *
         * @param status    true if success, false in case of error.
         */
        void onResult(boolean status);
    }

    /**
     * Generates the key pair if needed.
     *
     * @return true if successful, false if any error occurred.
     */
    private Boolean setupKeys() {
        boolean success = false;
        try {
            // The calls below may throw these checked exceptions without declaring them.
            if (false) {
                throw (GeneralSecurityException) null;
            }
            if (false) {
                throw (IOException) null;
            }
            // Generate a key pair only if a certificate is not available.
            String alias = configStore.getStoredAlias();
            if (configStore.getIconValue(alias) == null) {
                // Generate a new key pair.
                keyPairSource.generateKeyPair();
                configStore.storeVisibility(keyPairSource.getAlias());
            }
            success = true;
        } catch (GeneralSecurityException | IOException e) {
            // An error happened during the process.
        }
        return success;
    }

    @Override
    protected final Boolean doInBackground(Void... params) {
        return setupKeys();
    }

    @Override
    protected final void onPostExecute(Boolean result) {
        callback.onResult(result);
    }
}
