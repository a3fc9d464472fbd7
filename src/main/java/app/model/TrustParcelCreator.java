/*
 * Reads a TrustParcel back from a SafeParcel-formatted parcel, matching the ids TrustParcel
 * writes: field 2 is the int code, 3 the long timestamp and 4 a typed list of SourceRecord. Any
 * other id is skipped.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable.Creator;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import java.util.ArrayList;

public final class TrustParcelCreator implements Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // These defaults survive when a field is absent: code 0, timestamp 0 and a null list.
        long j = 0;
        int i = 0;
        ArrayList arrayList = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(header);
            if (fieldId == 2) {
                i = SafeParcelReader.readInt(parcel, header);
            } else if (fieldId == 3) {
                j = SafeParcelReader.readLong(parcel, header);
            } else if (fieldId != 4) {
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                arrayList = SafeParcelReader.createTypedList(parcel, header, SourceRecord.CREATOR);
            }
        }
        // Throws if the reads did not stop exactly at the end position taken from the header.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new TrustParcel(i, j, arrayList);
    }

    @Override
    public final Object[] newArray(int i) {
        return new TrustParcel[i];
    }
}
