package app.model;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.util.UUID;

/**
 * Writing a new secret (the app PIN) for the device's key: makes a new PIN key under a new name,
 * protected by the new PIN, and tells the PIN change flow through Callback whether it was written
 * and under which key name.
 */
public final class SecretWriteTask extends AsyncTask<Void, Void, Boolean> {
    private final Context context;
    private final ConfigStore configStore;
    private final char[] password;
    private final boolean removeOld;
    private final boolean save;
    private final Callback callback;
    private final String keyName;

    private SecretWriteTask(Context context, ConfigStore configStore, char[] password, boolean removeOld, boolean save, Callback callback) {
        this.context = context;
        this.configStore = configStore;
        this.password = password;
        this.removeOld = removeOld;
        this.save = save;
        this.callback = callback;
        this.keyName = UUID.randomUUID().toString();
    }

    /**
     * Starts writing the secret. With removeOld the key under the stored name is removed, with save
     * the new name is stored; otherwise both stay to whoever completes the change.
     */
    public static SecretWriteTask read(Context context, ConfigStore configStore, char[] password, boolean removeOld, boolean save, Callback callback) {
        SecretWriteTask task = new SecretWriteTask(context, configStore, password, removeOld, save, callback);
        task.execute();
        return task;
    }

    // Key holders differ by API level, as where the PIN change reads the key back.
    private KeyPolicy keyFor(String name) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? new CipherKeyHolder(name) : new SecureKeyStore(context, name);
    }

    @Override
    protected final Boolean doInBackground(Void... params) {
        try {
            // The called methods throw these exceptions without declaring them.
            if (false) {
                throw (GeneralSecurityException) null;
            }
            if (false) {
                throw (IOException) null;
            }
            keyFor(keyName).createKey(password.clone());
            String oldName = configStore.getStoredAlias();
            if (removeOld && oldName != null) {
                keyFor(oldName).removeKey();
            }
            if (save) {
                configStore.storeVisibility(keyName);
            }
            return true;
        } catch (GeneralSecurityException | IOException e) {
            return false;
        }
    }

    @Override
    protected final void onPostExecute(Boolean written) {
        callback.read(written, keyName, password);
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
