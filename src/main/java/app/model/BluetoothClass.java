package app.model;

/**
 * Base proxy holding a remote binder and the interface descriptor written into every request.
 */
public class BluetoothClass implements android.os.IInterface {
    private final android.os.IBinder remote;
    private final java.lang.String descriptor;

    protected BluetoothClass(android.os.IBinder remote, java.lang.String descriptor) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    /**
     * The request is always recycled. The reply is recycled here on any exception; on
     * success the caller owns it and must recycle it. readException rethrows an error sent back by
     * the remote side.
     */
    protected final android.os.Parcel transact(int code, android.os.Parcel request) throws android.os.RemoteException {
        android.os.Parcel reply = android.os.Parcel.obtain();
        try {
            remote.transact(code, request, reply, 0);
            reply.readException();
        } catch (java.lang.RuntimeException | android.os.RemoteException e) {
            reply.recycle();
            throw e;
        } finally {
            request.recycle();
        }
        return reply;
    }

    @Override
    public android.os.IBinder asBinder() {
        return remote;
    }

    protected final android.os.Parcel obtainRequest() {
        final android.os.Parcel parcel = android.os.Parcel.obtain();
        // The token lets the receiving side check the descriptor.
        parcel.writeInterfaceToken(descriptor);
        return parcel;
    }
}
