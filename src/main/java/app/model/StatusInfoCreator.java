/*
 * Rebuilds StatusInfo objects from SafeParcel data. It validates the object header to find the end
 * offset, then reads fields until that offset. Field 1 is the enabled flag, field 2 the label and
 * field 3 the code, and any other field id is skipped. Fields that are absent keep the defaults
 * false, null and 0.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable.Creator;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class StatusInfoCreator implements Creator {
    @Override
    public final Object[] newArray(int size) {
        return new StatusInfo[size];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        Parcel parcel2 = parcel;
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String label = null;
        boolean enabled = false;
        int code = 0;
        // Fields may come in any order and each read moves dataPosition forward. A repeated id
        // keeps the last value read.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    enabled = SafeParcelReader.readBoolean(parcel2, header);
                    break;
                case 2:
                    label = SafeParcelReader.createString(parcel2, header);
                    break;
                case 3:
                    code = SafeParcelReader.readInt(parcel2, header);
                    break;
                // Skipping unknown ids lets data with extra fields still be read.
                default:
                    SafeParcelReader.skipUnknownField(parcel2, header);
                    break;
            }
        }
        // Checks that reading stopped exactly at the end offset found from the header.
        SafeParcelReader.ensureAtEnd(parcel2, end);
        return new StatusInfo(enabled, label, code);
    }
}
