/*
 * Client-side proxy for a remote advertising-ID service. Each call builds a request carrying the
 * interface token from obtainRequest, sends it under its own transaction code (1, 2 or 6) through
 * transact, reads one value from the reply and then recycles the reply. By the time a value is
 * read, transact has already recycled the request and rethrown any error the remote side sent
 * back.
 */
package app.model;

public final class AdvertisingIdProxy extends BluetoothClass implements AdvertisingIdService {
    AdvertisingIdProxy(final android.os.IBinder binder) {
        super(binder, "com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
    }

    @Override
    public final java.lang.String getId() throws android.os.RemoteException {
        android.os.Parcel parcel = obtainRequest();
        parcel = transact(1, parcel);
        // The reply has passed readException, so the next item in it is the ID string.
        final java.lang.String id = parcel.readString();
        parcel.recycle();
        return id;
    }

    @Override
    public final boolean setFlag(final boolean flag) throws android.os.RemoteException {
        android.os.Parcel parcel = obtainRequest();
        ParcelHelper.writeBoolean(parcel, true);
        parcel = transact(2, parcel);
        final boolean result = ParcelHelper.readBoolean(parcel);
        parcel.recycle();
        return result;
    }

    @Override
    public final boolean getFlag() throws android.os.RemoteException {
        android.os.Parcel parcel = obtainRequest();
        parcel = transact(6, parcel);
        final boolean result = ParcelHelper.readBoolean(parcel);
        parcel.recycle();
        return result;
    }
}
