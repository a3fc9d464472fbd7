/*
 * Client-side Binder proxy for a remote service identified by the ISignInService descriptor. Each
 * method obtains a parcel, writes its arguments in a fixed order and sends them with a fixed
 * transaction code. Interface-typed arguments are written through BluetoothHeadset helpers. The
 * remote side has to read the arguments in the same order and under the same codes.
 */
package app.model;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class ContentUriWithoutPermissionViolation extends BluetoothGattIncludedService implements NetworkViolation {
    ContentUriWithoutPermissionViolation(IBinder iBinder) {
        // The descriptor is the interface token the remote stub checks, so it must match that stub
        // exactly.
        super(iBinder, "com.google.android.gms.signin.internal.ISignInService");
    }

    @Override // app.model.NetworkViolation
    public final void write(int i) throws RemoteException {
        Parcel parcel = obtainParcel();
        parcel.writeInt(i);
        // Code 7 selects the remote method, and the stub reads the single int back in the order it
        // was written.
        transact(7, parcel);
    }

    @Override // app.model.NetworkViolation
    public final void register(BackupManager backupManager, int i, boolean flag) throws RemoteException {
        Parcel parcel = obtainParcel();
        BluetoothHeadset.writeInterface(parcel, backupManager);
        parcel.writeInt(i);
        // The flag is written after the int, and the remote side reads it at that position.
        BluetoothHeadset.read(parcel, flag);
        transact(9, parcel);
    }

    @Override // app.model.NetworkViolation
    public final void signIn(LeakedClosableViolation leakedClosableViolation, CleartextNetworkViolation cleartextNetworkViolation) throws RemoteException {
        Parcel parcel = obtainParcel();
        BluetoothHeadset.write(parcel, leakedClosableViolation);
        BluetoothHeadset.writeInterface(parcel, cleartextNetworkViolation);
        // The violation object goes first, followed by the callback interface, under code 12.
        transact(12, parcel);
    }
}
