/*
 * Helps a client talk to a remote Binder object. obtainParcel prepares a request stamped with the
 * interface descriptor, and transactForReply or transact then sends it synchronously. Both methods
 * rethrow any exception the remote side wrote into the reply, and both recycle the request parcel.
 */
package app.model;

public class RemoteProxy implements android.os.IInterface {
  private final android.os.IBinder remote;
  private final java.lang.String descriptor;

  @Override
  public android.os.IBinder asBinder() {
    return remote;
  }

  public RemoteProxy(android.os.IBinder remote, java.lang.String descriptor) {
    this.remote = remote;
    this.descriptor = descriptor;
  }

  public final android.os.Parcel obtainParcel() {
    android.os.Parcel data = android.os.Parcel.obtain();
    // The receiving side reads this token to check that the request is meant for the same
    // interface.
    data.writeInterfaceToken(descriptor);
    return data;
  }

  public final android.os.Parcel transactForReply(int txn, android.os.Parcel data) throws android.os.RemoteException {
    android.os.Parcel reply = android.os.Parcel.obtain();
    try {
      remote.transact(txn, data, reply, 0);
      reply.readException();
    } catch (RuntimeException | android.os.RemoteException e) {
      // The reply is recycled only on failure; on success the caller receives it and must recycle
      // it.
      reply.recycle();
      throw e;
    } finally {
      data.recycle();
    }
    return reply;
  }

  public final void transact(int txn, android.os.Parcel data) throws android.os.RemoteException {
    android.os.Parcel reply = android.os.Parcel.obtain();
    try {
      remote.transact(txn, data, reply, 0);
      reply.readException();
    } finally {
      data.recycle();
      reply.recycle();
    }
  }
}
