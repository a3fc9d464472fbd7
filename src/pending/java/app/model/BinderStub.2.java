package app.model;

public class BinderStub extends android.os.Binder implements android.os.IInterface {
    @Override
    public android.os.IBinder asBinder() {
    return this;
  }

  public BinderStub(java.lang.String descriptor) {
    attachInterface(this, descriptor);
  }

  @Override
  public boolean onTransact(int transaction, android.os.Parcel data, android.os.Parcel reply, int flags)
      throws android.os.RemoteException {
    boolean handled = false;
    // Codes up to 0x00FFFFFF are user calls and must carry this descriptor's token; higher codes
    // go to Binder first.
    if (transaction <= 0x00FFFFFF) {
      data.enforceInterface(getInterfaceDescriptor());
    } else {
      handled = super.onTransact(transaction, data, reply, flags);
    }
    // Subclasses get every code that Binder did not handle.
    return handled || handleTransaction(transaction, data, reply, flags);
  }

  protected boolean handleTransaction(int transaction, android.os.Parcel data, android.os.Parcel reply, int flags)
      throws android.os.RemoteException {
    return false;
  }
}
