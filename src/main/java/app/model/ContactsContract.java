/*
 * Builds a CalendarContract from a safe-parcel by reading each field header up to the object's end
 * and dispatching on its id. Only field 2 is kept, as the int value, and every other field is
 * skipped.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/** Reads CalendarContract back field by field id; fields not in the parcel keep their defaults. */
final class ContactsContract implements Parcelable.Creator<CalendarContract> {
    @Override
    public final CalendarContract createFromParcel(Parcel in) {
        // Stays zero when field 2 is absent.
        int value = 0;
        // Gives the position where this object's data ends, which bounds the loop.
        int end = SafeParcelReader.validateObjectHeader(in);
        while (in.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(in);
            switch (SafeParcelReader.getFieldId(header)) {
                case 2:
                    value = SafeParcelReader.readInt(in, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(in, header);
            }
        }
        // Throws if reading stopped anywhere but end, so a malformed parcel fails here.
        SafeParcelReader.ensureAtEnd(in, end);
        return new CalendarContract(value);
    }

    @Override
    public final CalendarContract[] newArray(int size) {
        return new CalendarContract[size];
    }
}
