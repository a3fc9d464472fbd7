package app.model;

import android.os.AsyncTask;

import java.io.IOException;
import java.security.GeneralSecurityException;

/**
 * Task that creates a configuration from the config store and hands it to the authenticator.
 */
public final class KeyRegistrationTask extends AsyncTask<Void, Void, Boolean> {
    private BaseAuthenticator authenticator;
    private ConfigStore configStore;
    private Callback callback;

    /**
     * Creates a new task for registering the key configuration.
     *
     * @param authenticator Service used for this request.
     * @param configStore   Store that creates the configuration.
     * @param callback      Callback for reporting the result.
     */
    public KeyRegistrationTask(BaseAuthenticator authenticator, ConfigStore configStore, Callback callback) {
        this.authenticator = authenticator;
        this.configStore = configStore;
        this.callback = callback;
    }

    /**
     * Listens for the registration result.
     */
    public interface Callback {
        /**
         * Invoked when the registration is done or any error occurs.
         *
         * @param status true if registration is ok.
         */
        void onResult(boolean status);
    }

    /**
     * Registers the configuration with the authenticator.
     *
     * @return true if successful, false if any error occurred.
     */
    private Boolean registerKey() {
        boolean ok = false;
        try {
            // The calls below may throw these checked exceptions without declaring them.
            if (false) {
                throw (GeneralSecurityException) null;
            }
            if (false) {
                throw (IOException) null;
            }
            authenticator.setFlags(configStore.storedCountFor(authenticator));
            ok = true;
        } catch (GeneralSecurityException | IOException e) {
            // This failed.
        }
        return ok;
    }

    @Override
    protected final Boolean doInBackground(Void... params) {
        return registerKey();
    }

    @Override
    protected final void onPostExecute(Boolean result) {
        callback.onResult(result);
    }
}
