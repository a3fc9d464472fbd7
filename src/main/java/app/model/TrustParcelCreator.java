package app.model;

import android.os.Parcel;
import android.os.Parcelable.Creator;
import java.util.ArrayList;

/**
 * Rebuilds a TrustParcel using the same ids its writeToParcel uses: 2 code, 3 timestamp, 4
 * sources.
 */
public final class TrustParcelCreator implements Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.readObjectHeader(parcel);
        long j = 0;
        int i = 0;
        ArrayList arrayList = null;
        // Unknown ids are skipped. Missing fields stay 0, 0L or a null list.
        while (parcel.dataPosition() < end) {
            int header = ParcelReader.readHeader(parcel);
            int fieldId = ParcelReader.getFieldId(header);
            if (fieldId == 2) {
                i = ParcelReader.readInt(parcel, header);
            } else if (fieldId == 3) {
                j = ParcelReader.readLong(parcel, header);
            } else if (fieldId != 4) {
                ParcelReader.skipField(parcel, header);
            } else {
                arrayList = ParcelReader.readTypedList(parcel, header, SourceRecord.CREATOR);
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        return new TrustParcel(i, j, arrayList);
    }

    @Override
    public final Object[] newArray(int i) {
        return new TrustParcel[i];
    }
}
