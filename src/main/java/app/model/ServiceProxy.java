/*
 * Helps a client call a remote Binder object. obtainParcel builds a request stamped with the
 * interface descriptor. transactAndCheck sends it and waits, rethrowing any exception the remote
 * side reported, while sendOneway sends it without waiting. Both send methods recycle the request
 * parcel, so it cannot be reused afterwards.
 */
package app.model;

public class ServiceProxy implements android.os.IInterface {
  private final android.os.IBinder remote;
  private final java.lang.String descriptor;

  @Override
  public android.os.IBinder asBinder() {
    return remote;
  }

  public ServiceProxy(android.os.IBinder remote, java.lang.String descriptor) {
    this.remote = remote;
    this.descriptor = descriptor;
  }

  public final android.os.Parcel obtainParcel() {
    android.os.Parcel data = android.os.Parcel.obtain();
    data.writeInterfaceToken(descriptor);
    return data;
  }

  public final void transactAndCheck(int txn, android.os.Parcel data) throws android.os.RemoteException {
    android.os.Parcel reply = android.os.Parcel.obtain();
    try {
      remote.transact(txn, data, reply, 0);
      reply.readException();
    } finally {
      data.recycle();
      reply.recycle();
    }
  }

  public final void sendOneway(int txn, android.os.Parcel data) {
    try {
        try {
            // A one-way call passes no reply parcel, so no remote error can be read back.
            remote.transact(txn, data, null, android.os.IBinder.FLAG_ONEWAY);
        } finally {
      data.recycle();
        }
    } catch (java.lang.Throwable thrown) {
      // sneakyThrow rethrows the original throwable unchanged, even a checked one such as
      // RemoteException that this method does not declare.
      throw sneakyThrow(thrown);
    }
  }

  /** Rethrows a checked exception without declaring it. */
  @SuppressWarnings("unchecked")
  private static <T extends java.lang.Throwable> java.lang.RuntimeException sneakyThrow(java.lang.Throwable thrown)
      throws T {
    throw (T) thrown;
  }
}
