package app.model;

import android.os.IBinder;

/** A wearable listener living in another process, reached through its binder. */
final class WearableListenerProxy extends RemoteProxy implements WearableListener {
    WearableListenerProxy(IBinder binder) {
        super(binder, "com.google.android.gms.wearable.internal.IWearableListener");
    }
}
