/*
 * Server-side base binder that registers itself under a descriptor. Binder handles system codes,
 * while other codes get their interface token checked and are then passed to dispatch for
 * subclasses to handle.
 */
package app.model;

public class BinderStub extends android.os.Binder implements android.os.IInterface {
    public BinderStub(java.lang.String descriptor) {
        // Registering this object under the descriptor lets queryLocalInterface hand it back
        // directly to callers in the same process.
        attachInterface(this, descriptor);
    }

    @Override
    public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException {
        boolean handled;
        // Codes above 0xFFFFFF are system transactions handled by Binder itself.
        if (code > 16777215) {
            handled = super.onTransact(code, data, reply, flags);
        } else {
            // Throws SecurityException if the caller's interface token differs from this binder's
            // descriptor, so dispatch is never reached on a mismatch.
            data.enforceInterface(getInterfaceDescriptor());
            handled = false;
        }
        if (handled) return true;
        // Reached both for a system code that Binder did not handle and for every app code that
        // passed the token check.
        return dispatch(code, data, reply, flags);
    }

    @Override
    public android.os.IBinder asBinder() {
        return this;
    }

    /**
     * Subclasses override this for their own codes; returning false reports the code as unhandled.
     */
    protected boolean dispatch(int code, android.os.Parcel data, android.os.Parcel reply, int flags) {
        return false;
    }
}
