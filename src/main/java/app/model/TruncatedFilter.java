package app.model;

/**
 * Proxy to the store's install referrer service in another process.
 */
final class TruncatedFilter extends BluetoothClass implements ReferrerService {
    TruncatedFilter(android.os.IBinder binder) {
        super(binder, "com.google.android.finsky.externalreferrer.IGetInstallReferrerService");
    }

    @Override
    public final android.os.Bundle getReferrer(android.os.Bundle data) {
        try {
            android.os.Parcel parcel = obtainRequest();
            ParcelHelper.writeParcelable(parcel, data);
            parcel = transact(1, parcel);
            // The reply holds 0 for no bundle, else 1 and the bundle.
            final android.os.Bundle referrer = parcel.readInt() == 0 ? null : android.os.Bundle.CREATOR.createFromParcel(parcel);
            parcel.recycle();
            return referrer;
        } catch (android.os.RemoteException e) {
            throw new IllegalStateException(e);
        }
    }
}
