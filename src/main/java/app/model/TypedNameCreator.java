/*
 * Rebuilds a TypedName from a safe-parcel. validateObjectHeader gives the end position, and the
 * loop reads one field header at a time until that end, keeping field 2 as the int and field 3 as
 * the string. A field that is absent leaves its default of 0 or null.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Reads a TypedName with an int under id 2 and a string under id 3.
 */
public final class TypedNameCreator implements Parcelable.Creator<TypedName> {
    @Override
    public final TypedName createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int type = 0;
        String name = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 2:
                    type = SafeParcelReader.readInt(parcel, header);
                    break;
                case 3:
                    name = SafeParcelReader.createString(parcel, header);
                    break;
                // Skipping rather than failing lets parcels that carry extra field ids still be
                // read.
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Checks that reading stopped exactly at the end the header declared.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new TypedName(type, name);
    }

    @Override
    public final TypedName[] newArray(int size) {
        return new TypedName[size];
    }
}
