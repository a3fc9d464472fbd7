/*
 * Builds ClientTransactionItem objects from SafeParcel-encoded data, and sizes arrays of them for
 * Parcelable.Creator. createFromParcel walks tagged fields up to the object's end offset, then
 * constructs the item from whatever values it collected.
 */
package app.model;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/** Reads a ClientTransactionItem back from the ids its writeToParcel gives. */
public final class BaseClientRequest implements Parcelable.Creator<ClientTransactionItem> {
    @Override
    public final ClientTransactionItem[] newArray(int i) {
        return new ClientTransactionItem[i];
    }

    @Override
    public final ClientTransactionItem createFromParcel(Parcel parcel) {
        // The returned value is the absolute position where this object's data ends. The loop must
        // stop there, because data of an enclosing parcel may follow.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // A field missing from the parcel keeps its default here: 0, null or false.
        int id = 0;
        IBinder binder = null;
        com.google.android.gms.common.ConnectionResult payload = null;
        boolean enabled = false;
        boolean active = false;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    id = SafeParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    binder = SafeParcelReader.readIBinder(parcel, header);
                    break;
                case 3:
                    payload = SafeParcelReader.createParcelable(parcel, header, com.google.android.gms.common.ConnectionResult.CREATOR);
                    break;
                case 4:
                    enabled = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 5:
                    active = SafeParcelReader.readBoolean(parcel, header);
                    break;
                default:
                    // An unknown id is skipped by its encoded length, so a parcel carrying extra
                    // fields still reads.
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Throws if reading stopped anywhere other than the end offset.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new ClientTransactionItem(id, binder, payload, enabled, active);
    }
}
