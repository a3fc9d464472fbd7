/*
 * Receives incoming binder transactions for the interface named in the constructor and routes each
 * by code: codes 1 to 9 and 13 unpack their typed arguments from the parcel, call the matching on
 * method, then report true. Codes 10 to 12 and any unknown code report false without reading
 * anything. Code 13 also turns a binder read from the parcel into a callback object.
 */
package app.model;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public abstract class KeymasterCertificateChain extends UsbAccessory implements KeyChainSnapshot {
    public KeymasterCertificateChain() {
        // This descriptor string is passed to the base class, so it must match the interface name
        // the sending side uses.
        super("com.google.android.gms.wearable.internal.IWearableListener");
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel parcel, Parcel reply, int flags) {
        switch (code) {
            case 1:
                onSystemUpdatePolicy(UsbDeviceConnection.readTypedObject(parcel, SystemUpdatePolicy.CREATOR));
                break;
            case 2:
                onRecoveryCertPath(UsbDeviceConnection.readTypedObject(parcel, RecoveryCertPath.CREATOR));
                break;
            case 3:
                onKeyAdded(UsbDeviceConnection.readTypedObject(parcel, WrappedApplicationKey.CREATOR));
                break;
            case 4:
                onKeyRemoved(UsbDeviceConnection.readTypedObject(parcel, WrappedApplicationKey.CREATOR));
                break;
            case 5:
                // Code 5 carries a whole list of keys instead of one typed object.
                onKeys(parcel.createTypedArrayList(WrappedApplicationKey.CREATOR));
                break;
            case 6:
                onDateTransformation(UsbDeviceConnection.readTypedObject(parcel, DateTransformation.CREATOR));
                break;
            case 7:
                onRapporEncoder(UsbDeviceConnection.readTypedObject(parcel, RapporEncoder.CREATOR));
                break;
            case 8:
                onRecommendationService(UsbDeviceConnection.readTypedObject(parcel, RecommendationService.CREATOR));
                break;
            case 9:
                onAutofillServiceInfo(UsbDeviceConnection.readTypedObject(parcel, AutofillServiceInfo.CREATOR));
                break;
            case 10:
            case 11:
            case 12:
            default:
                return false;
            case 13:
                KeymasterLongArgument callback;
                // Parcel values are read in the order written, so the path must be taken before
                // the binder.
                RecoveryCertPath path = UsbDeviceConnection.readTypedObject(parcel, RecoveryCertPath.CREATOR);
                IBinder binder = parcel.readStrongBinder();
                if (binder == null) {
                    // A null binder hands onRequest a null callback.
                    callback = null;
                }
                else {
                    // Use the local callback object when the binder lives in this process.
                    IInterface iInterface = binder.queryLocalInterface("com.google.android.gms.wearable.internal.IRpcResponseCallback");
                    if (iInterface instanceof KeymasterLongArgument) {
                        callback = (KeymasterLongArgument) iInterface;
                    }
                    else {
                        // When no local object of that type exists, the raw binder is wrapped in a
                        // new KeymasterLongArgument.
                        callback = new KeymasterLongArgument(binder);
                    }
                }
                onRequest(path, callback);
                break;
        }
        return true;
    }

}
