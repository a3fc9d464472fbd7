/*
 * Binder interface with three remote calls: read an ID string, set a flag and read a flag.
 */
package app.model;

public interface AdvertisingIdService extends android.os.IInterface {
    java.lang.String getId() throws android.os.RemoteException;

    boolean setFlag(boolean flag) throws android.os.RemoteException;

    boolean getFlag() throws android.os.RemoteException;
}
