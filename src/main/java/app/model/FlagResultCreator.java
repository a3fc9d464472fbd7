/*
 * Rebuilds a CodeFlag from a SafeParcel-encoded Parcel, reading tagged fields until the object's
 * end offset.
 */
package app.model;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class FlagResultCreator implements android.os.Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int code = 0;
        boolean flag = false;
        // Field 2 is the int code and field 3 the boolean flag; absent fields keep 0 and false,
        // and unknown ids are skipped rather than failing.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 2:
                    code = SafeParcelReader.readInt(parcel, header);
                    break;
                case 3:
                    flag = SafeParcelReader.readBoolean(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Checks that reading stopped exactly at the end offset given by the object header.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new CodeFlag(code, flag);
    }

    @Override
    public final Object[] newArray(int size) {
        return new CodeFlag[size];
    }
}
