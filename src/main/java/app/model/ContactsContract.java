package app.model;

import android.os.Parcel;
import android.os.Parcelable;

/** Reads CalendarContract back field by field id; fields not in the parcel keep their defaults. */
final class ContactsContract implements Parcelable.Creator<CalendarContract> {
    @Override
    public final CalendarContract createFromParcel(Parcel in) {
        int value = 0;
        int end = ParcelReader.readObjectHeader(in);
        while (in.dataPosition() < end) {
            int header = ParcelReader.readHeader(in);
            switch (ParcelReader.getFieldId(header)) {
                case 2:
                    value = ParcelReader.readInt(in, header);
                    break;
                default:
                    ParcelReader.skipField(in, header);
            }
        }
        ParcelReader.ensureAtEnd(in, end);
        return new CalendarContract(value);
    }

    @Override
    public final CalendarContract[] newArray(int size) {
        return new CalendarContract[size];
    }
}
