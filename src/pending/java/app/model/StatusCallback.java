/*
 * Abstract base for an operation tied to an int status code fixed at construction. Subclasses
 * supply hooks to run against a client connection, report failures or a Status, and record a
 * result in a call tracker.
 */
package app.model;

import android.os.DeadObjectException;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

public abstract class StatusCallback {
    public final int statusCode;

    public StatusCallback(int i) {
        this.statusCode = i;
    }

    public abstract void execute(ApiManager.ClientConnection<?> client) throws DeadObjectException;

    public abstract void onFailure(Exception exception);

    public abstract void onStatus(Status status);

    public abstract void setResult(ApiCallTracker callTracker, boolean z);

    private static Status toStatus(RemoteException remoteException) {
        StringBuilder sb = new StringBuilder();
        sb.append(remoteException.getClass().getSimpleName());
        sb.append(": ");
        sb.append(remoteException.getLocalizedMessage());
        // The message is the exception's simple class name, a colon, then its localized message,
        // with status code 19.
        return new Status(19, sb.toString());
    }
}
