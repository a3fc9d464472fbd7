package app.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Reads the binder arguments: a typed object is a presence flag followed by its fields.
 */
final class UsbDeviceConnection {
    private UsbDeviceConnection() {
    }

    static <T> T readTypedObject(Parcel parcel, Parcelable.Creator<T> creator) {
        return parcel.readInt() != 0 ? creator.createFromParcel(parcel) : null;
    }
}
