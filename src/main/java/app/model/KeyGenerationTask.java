/*
 * Replaces the stored key pair in the background. doInBackground reads the alias kept in the
 * config store, deletes any key under it, generates a new pair for the SessionInfo and, if asked,
 * stores the new alias back. onPostExecute then passes a success flag and the SessionInfo's alias
 * to the listener on the main thread.
 */
package app.model;

import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Pair;
import java.io.IOException;
import java.security.GeneralSecurityException;

public final class KeyGenerationTask extends AsyncTask<Void, Void, Pair<Boolean, String>> {
    private boolean save;
    private ConfigStore configStore;
    private SessionInfo sessionInfo;
    private ResultListener listener;


    public KeyGenerationTask(ConfigStore areaModel, SessionInfo keyWrapper, boolean saveKey, ResultListener listener) {
        this.configStore = areaModel;
        this.sessionInfo = keyWrapper;
        this.save = saveKey;
        this.listener = listener;
    }

    @Override
    protected final Pair<Boolean, String> doInBackground(Void... voids) {
        return doWork();
    }

    @Override
    protected final void onPostExecute(Pair<Boolean, String> result) {
        this.listener.onResult(result.first, result.second);
    }

    private Pair<Boolean, String> doWork() {
        boolean val = false;
        try {
            // The called methods throw these exceptions without declaring them.
            if (false) {
                throw (GeneralSecurityException) null;
            }
            if (false) {
                throw (IOException) null;
            }
            String storageKey = this.configStore.getAlias();
            String storedAlias = this.configStore.getStoredKey(storageKey);
            // A null or empty stored value means there is no earlier key, so nothing is deleted.
            if (!TextUtils.isEmpty(storedAlias)) {
                SessionInfo temp = new SessionInfo(storedAlias);
                temp.deleteKey();
            }

            this.sessionInfo.generateKeyPair();
            if (this.save) {
                String keyData = this.sessionInfo.getKeyData();
                this.configStore.storeCustomView(keyData);
            }
            // A GeneralSecurityException or IOException at any step leaves this false, yet a key
            // already deleted or generated before the failure stays that way.
            val = true;
        } catch (GeneralSecurityException e) {
        } catch (IOException e) {
        }

        // The alias is returned even on failure, so the listener gets a key name whether or not
        // generation worked.
        String keyData = sessionInfo.getKeyData();
        return new Pair<>(val, keyData);
    }

    public interface ResultListener {
        void onResult(boolean success, String KeyPair);
    }
}
