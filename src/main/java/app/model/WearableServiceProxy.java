/*
 * Client-side binder proxy for IWearableService. Each method writes its arguments into a parcel in
 * a fixed order and sends it with a transaction code: 12 for sendMessage, 16 for getFdForAsset.
 * The write order and the codes must match what the remote service reads, or arguments are
 * misread.
 */
package app.model;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public final class WearableServiceProxy extends ServiceProxy implements IInterface {
    WearableServiceProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.wearable.internal.IWearableService");
    }

    public final void sendMessage(WearableCallbacks callbacks, String nodeId, String path, byte[] data) throws android.os.RemoteException {
        Parcel obtainParcel = obtainParcel();
        ParcelHelper.writeInterface(obtainParcel, callbacks);
        obtainParcel.writeString(nodeId);
        obtainParcel.writeString(path);
        obtainParcel.writeByteArray(data);
        transactAndCheck(12, obtainParcel);
    }

    public final void getFdForAsset(WearableCallbacks callbacks, com.google.android.gms.wearable.Asset asset) throws android.os.RemoteException {
        Parcel obtainParcel = obtainParcel();
        ParcelHelper.writeInterface(obtainParcel, callbacks);
        ParcelHelper.writeParcelable(obtainParcel, asset);
        transactAndCheck(16, obtainParcel);
    }
}
