package app.model;

/**
 * Base of a local binder service: the binder is its own interface under the given descriptor.
 */
public class ScanRecord extends android.os.Binder implements android.os.IInterface {
    protected ScanRecord(String descriptor) {
        attachInterface(this, descriptor);
    }

    @Override
    public android.os.IBinder asBinder() {
        return this;
    }
}
