/*
 * Binder interface with three callbacks that may throw RemoteException: a code, an event with
 * details, or a status.
 */
package app.model;

import android.os.IInterface;
import android.os.RemoteException;

public interface EventCallback extends IInterface {
    void onCode(int i) throws RemoteException;

    void onEvent(EventRecord eventRecord, EventDetails eventDetails) throws RemoteException;

    void onStatus(StatusRecord statusRecord, int i, boolean z) throws RemoteException;
}
