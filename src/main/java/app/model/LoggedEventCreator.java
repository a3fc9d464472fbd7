/*
 * Rebuilds a LoggedEvent from the safe-parcel layout that LoggedEvent writes. Fields are matched
 * by their id, not their position, so the order in which they were written does not matter.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

final class LoggedEventCreator implements Parcelable.Creator<LoggedEvent> {
    @Override
    public LoggedEvent createFromParcel(Parcel parcel) {
        // The returned value is where this object's data ends, and the loop below reads field
        // headers until it reaches that position.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String name = null;
        EventParams params = null;
        String origin = null;
        // A field missing from the parcel keeps its default here: null for strings and params, 0
        // for timestamp.
        long timestamp = 0;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 2:
                    name = SafeParcelReader.createString(parcel, header);
                    break;
                case 3:
                    params = SafeParcelReader.createParcelable(parcel, header, EventParams.CREATOR);
                    break;
                case 4:
                    origin = SafeParcelReader.createString(parcel, header);
                    break;
                case 5:
                    timestamp = SafeParcelReader.readLong(parcel, header);
                    break;
                default:
                    // Ids other than 2 to 5 are skipped by their stored length, so a parcel with
                    // extra fields still reads.
                    SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        // Throws if the reads did not stop exactly at end.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new LoggedEvent(name, params, origin, timestamp);
    }

    @Override
    public LoggedEvent[] newArray(int size) {
        return new LoggedEvent[size];
    }
}
