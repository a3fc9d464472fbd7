package app.model;

import android.os.Parcel;
import android.os.Parcelable.Creator;

public final class EntryRecordCreator implements Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelFieldReader.readHeaderEnd(parcel);
        long longValue = 0;
        String string = null;
        String className = null;
        // Fields may arrive in any order. An absent field keeps 0 or null, and an unknown id is
        // skipped rather than rejected.
        while (parcel.dataPosition() < end) {
            int header = ParcelFieldReader.readFieldHeader(parcel);
            switch (ParcelFieldReader.fieldId(header)) {
                case 2:
                    string = ParcelFieldReader.readString(parcel, header);
                    break;
                case 3:
                    className = ParcelFieldReader.readString(parcel, header);
                    break;
                case 4:
                    longValue = ParcelFieldReader.readLong(parcel, header);
                    break;
                default:
                    ParcelFieldReader.skipField(parcel, header);
                    break;
            }
        }
        // Checked against the end taken from the header before the record is built.
        ParcelFieldReader.checkEnd(parcel, end);
        return new EntryRecord(string, className, longValue);
    }

    @Override
    public final Object[] newArray(int size) {
        return new EntryRecord[size];
    }
}
