package app.model;

import android.os.Parcel;
import android.os.Parcelable;

final class EventRecordCreator implements Parcelable.Creator<TriggeredEventRecord> {
    @Override
    public TriggeredEventRecord createFromParcel(Parcel parcel) {
        int end = ParcelReader.readObjectHeader(parcel);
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
            int header = ParcelReader.readHeader(parcel);
            switch (ParcelReader.getFieldId(header)) {
                case 2:
                    accountId = ParcelReader.createString(parcel, header);
                    break;
                case 3:
                    token = ParcelReader.createString(parcel, header);
                    break;
                case 4:
                    status = ParcelReader.createParcelable(parcel, header, StatusValue.CREATOR);
                    break;
                case 5:
                    timestamp = ParcelReader.readLong(parcel, header);
                    break;
                case 6:
                    enabled = ParcelReader.readBoolean(parcel, header);
                    break;
                case 7:
                    label = ParcelReader.createString(parcel, header);
                    break;
                case 8:
                    event = ParcelReader.createParcelable(parcel, header, LoggedEvent.CREATOR);
                    break;
                case 9:
                    duration = ParcelReader.readLong(parcel, header);
                    break;
                case 10:
                    startEvent = ParcelReader.createParcelable(parcel, header, LoggedEvent.CREATOR);
                    break;
                case 11:
                    endTime = ParcelReader.readLong(parcel, header);
                    break;
                case 12:
                    endEvent = ParcelReader.createParcelable(parcel, header, LoggedEvent.CREATOR);
                    break;
                default:
                    ParcelReader.skipField(parcel, header);
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        return new TriggeredEventRecord(accountId, token, status, timestamp, enabled, label, event, duration, startEvent, endTime, endEvent);
    }

    @Override
    public TriggeredEventRecord[] newArray(int size) {
        return new TriggeredEventRecord[size];
    }
}
