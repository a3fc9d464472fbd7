/*
 * Rebuilds a ManagerParcel from a safe-parcel. It reads field headers until the object's end
 * position and stores each known field by id: 1 name, 2 active, 3 visible, 4 binder, 5 remember.
 * It then passes all five to the constructor.
 */
package app.model;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

final class ManagerParcelCreator implements Parcelable.Creator<ManagerParcel> {
    @Override
    public ManagerParcel createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String name = null;
        // Fields absent from the parcel stay false or null, so a parcel without field 2 yields an
        // inactive object.
        boolean active = false;
        boolean visible = false;
        IBinder binder = null;
        boolean remember = false;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            // Fields may arrive in any order; only their ids decide where each value goes.
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    name = SafeParcelReader.createString(parcel, header);
                    break;
                case 2:
                    active = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 3:
                    visible = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 4:
                    binder = SafeParcelReader.readIBinder(parcel, header);
                    break;
                case 5:
                    remember = SafeParcelReader.readBoolean(parcel, header);
                    break;
                default:
                    // Unknown ids are skipped by their stored length, so added fields don't break
                    // reading.
                    SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        // Throws when reading did not stop exactly at end.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new ManagerParcel(name, active, visible, binder, remember);
    }

    @Override
    public ManagerParcel[] newArray(int size) {
        return new ManagerParcel[size];
    }
}
