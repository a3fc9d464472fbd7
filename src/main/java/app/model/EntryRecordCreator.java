/*
 * Rebuilds an EntryRecord from a Parcel in safe-parcel format. It reads the object header to learn
 * where the object ends, then reads field headers until that position. Fields 2 and 3 are read as
 * strings and field 4 as a long.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable.Creator;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class EntryRecordCreator implements Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Any field missing from the parcel keeps its default here: 0 or null.
        long longValue = 0;
        String string = null;
        String className = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 2:
                    string = SafeParcelReader.createString(parcel, header);
                    break;
                case 3:
                    className = SafeParcelReader.createString(parcel, header);
                    break;
                case 4:
                    longValue = SafeParcelReader.readLong(parcel, header);
                    break;
                default:
                    // A field with an unknown id is skipped by its encoded length, so it does not
                    // stop the loop.
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Checks that reading stopped exactly at the end position found in the header.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new EntryRecord(string, className, longValue);
    }

    @Override
    public final Object[] newArray(int size) {
        return new EntryRecord[size];
    }
}
