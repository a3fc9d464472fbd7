/*
 * Restores GeofenceHardwareService objects from a safe-parcel: createFromParcel reads the object
 * header for its end, fills four ints and a float by field id until that end, then builds the
 * object from them.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable.Creator;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class MemoryRegion implements Creator {
    @Override
    public final Object[] newArray(int size) {
        return new GeofenceHardwareService[size];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // The returned value is the parcel position where this object's fields stop.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // A field absent from the parcel keeps its zero default here.
        int i = 0;
        int i2 = 0;
        int i3 = 0;
        int i4 = 0;
        float f = 0.0F;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 2:
                    i = SafeParcelReader.readInt(parcel, header);
                    break;
                case 3:
                    i2 = SafeParcelReader.readInt(parcel, header);
                    break;
                case 4:
                    i3 = SafeParcelReader.readInt(parcel, header);
                    break;
                case 5:
                    i4 = SafeParcelReader.readInt(parcel, header);
                    break;
                case 6:
                    f = SafeParcelReader.readFloat(parcel, header);
                    break;
                // Ids other than 2 to 6 are skipped by their header's size, so extra fields don't
                // break reading.
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Checks that reading stopped exactly at the object's end.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new GeofenceHardwareService(i, i2, i3, i4, f);
    }
}
