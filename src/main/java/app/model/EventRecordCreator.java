/*
 * Rebuilds a TriggeredEventRecord from a SafeParcel: it reads each field by id between the object
 * header and its end, then passes all eleven values to the constructor in id order.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

final class EventRecordCreator implements Parcelable.Creator<TriggeredEventRecord> {
    @Override
    public TriggeredEventRecord createFromParcel(Parcel parcel) {
        // end is where this object's fields stop; ensureAtEnd below throws if reading went past
        // it.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Each local keeps its default (null, 0 or false) when its field is absent; a parcel with
        // only fields 2 and 5 gives a record with accountId and timestamp set and everything else
        // empty.
        String accountId = null;
        String token = null;
        StatusValue status = null;
        long timestamp = 0;
        boolean enabled = false;
        String label = null;
        LoggedEvent event = null;
        long duration = 0;
        LoggedEvent startEvent = null;
        long endTime = 0;
        LoggedEvent endEvent = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            // Ids 2 to 12 map one to one onto the locals; a repeated id overwrites the earlier
            // value.
            switch (SafeParcelReader.getFieldId(header)) {
                case 2:
                    accountId = SafeParcelReader.createString(parcel, header);
                    break;
                case 3:
                    token = SafeParcelReader.createString(parcel, header);
                    break;
                case 4:
                    // Nested parcelables are built by their own CREATOR, reading on from the same
                    // parcel.
                    status = SafeParcelReader.createParcelable(parcel, header, StatusValue.CREATOR);
                    break;
                case 5:
                    timestamp = SafeParcelReader.readLong(parcel, header);
                    break;
                case 6:
                    enabled = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 7:
                    label = SafeParcelReader.createString(parcel, header);
                    break;
                case 8:
                    event = SafeParcelReader.createParcelable(parcel, header, LoggedEvent.CREATOR);
                    break;
                case 9:
                    duration = SafeParcelReader.readLong(parcel, header);
                    break;
                case 10:
                    startEvent = SafeParcelReader.createParcelable(parcel, header, LoggedEvent.CREATOR);
                    break;
                case 11:
                    endTime = SafeParcelReader.readLong(parcel, header);
                    break;
                case 12:
                    endEvent = SafeParcelReader.createParcelable(parcel, header, LoggedEvent.CREATOR);
                    break;
                default:
                    // An unknown id is skipped by the length in its header, so a parcel with extra
                    // fields still reads.
                    SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new TriggeredEventRecord(accountId, token, status, timestamp, enabled, label, event, duration, startEvent, endTime, endEvent);
    }

    @Override
    public TriggeredEventRecord[] newArray(int size) {
        return new TriggeredEventRecord[size];
    }
}
