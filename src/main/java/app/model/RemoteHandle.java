package app.model;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * A binder handle that stands for an object; HandleWrapper makes and opens it.
 */
public interface RemoteHandle extends IInterface {

    abstract class Stub extends Binder implements RemoteHandle {
        static final String DESCRIPTOR = "app.model.RemoteHandle";

        protected Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        /** The handle behind the binder, or null for a binder of another process. */
        public static RemoteHandle asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof RemoteHandle ? (RemoteHandle) local : null;
        }
    }
}
