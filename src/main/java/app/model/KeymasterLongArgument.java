package app.model;

import android.os.IBinder;
import android.os.IInterface;

/**
 * Proxy of the remote RPC response callback a wearable listener request carries.
 */
class KeymasterLongArgument implements IInterface {
    private final IBinder remote;

    KeymasterLongArgument(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return this.remote;
    }
}
