/*
 * Writes credentials off the UI thread. execute() is passed the password as a char array, and
 * doInBackground stores it on the authenticator together with the count the config store keeps for
 * that authenticator. onPostExecute then hands the outcome and the same authenticator to the
 * callback on the main thread.
 */
package app.model;

import android.os.AsyncTask;
import java.io.IOException;
import java.security.GeneralSecurityException;

public final class DataWriteTask<T extends BaseAuthenticator> extends AsyncTask<Object, Void, Boolean> {
    private ConfigStore configStore;
    private T transaction;
    private WriteCallback<T> callback;

    public DataWriteTask(T transaction8583, ConfigStore areaModel, WriteCallback<T> callback) {
        this.transaction = transaction8583;
        this.configStore = areaModel;
        this.callback = callback;
    }

    @Override
    protected final Boolean doInBackground(Object... objects) {
        return writeData(objects);
    }

    @Override
    protected final void onPostExecute(Boolean success) {
        this.callback.onWritten(success, this.transaction);
    }

    private Boolean writeData(Object... msgArr) {
        // The first execute argument must be a char[]; another type throws ClassCastException and
        // no argument throws ArrayIndexOutOfBoundsException, neither of which is caught here.
        char[] pwdChar = (char[]) msgArr[0];
        boolean isSuccess = false;
        try {
            // The called methods throw these exceptions without declaring them.
            if (false) {
                throw (GeneralSecurityException) null;
            }
            if (false) {
                throw (IOException) null;
            }
            this.transaction.setCredentials(pwdChar, this.configStore.countFor(this.transaction));
            // Reached only when setCredentials returns normally; a GeneralSecurityException or
            // IOException leaves the result false.
            isSuccess = true;
        } catch (GeneralSecurityException e) {
        } catch (IOException e) {
        }
        return isSuccess;
    }


    public interface WriteCallback<T extends BaseAuthenticator> {
        void onWritten(boolean writeProtected, T event);
    }
}
