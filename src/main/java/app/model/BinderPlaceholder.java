/*
 * Binder that is also an IInterface; its onTransact and asBinder each throw NoSuchMethodError
 * whenever they are called.
 */
package app.model;

public class BinderPlaceholder extends android.os.Binder implements android.os.IInterface {
    @Override
    public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) {
        throw new NoSuchMethodError();
    }

    @Override
    public android.os.IBinder asBinder() {
        throw new NoSuchMethodError();
    }
}
