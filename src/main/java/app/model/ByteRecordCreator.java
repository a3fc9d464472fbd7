/*
 * Rebuilds a ByteRecord from a parcel in the SafeParcel layout. The object header gives the end
 * position, fields 1 and 2 are read as ints, field 3 as a byte array, and any other field id is
 * skipped.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable.Creator;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ByteRecordCreator implements Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        byte[] bArr = null;
        int i = 0;
        int i2 = 0;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(header);
            if (fieldId == 1) {
                i2 = SafeParcelReader.readInt(parcel, header);
            } else if (fieldId == 2) {
                i = SafeParcelReader.readInt(parcel, header);
            } else if (fieldId != 3) {
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                bArr = SafeParcelReader.createByteArray(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        // Field 1 becomes the first constructor argument and field 2 the second. A field absent
        // from the parcel stays 0, or null for the byte array.
        return new ByteRecord(i2, i, bArr);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ByteRecord[size];
    }
}
