package app.model;

import android.os.Parcel;
import android.os.Parcelable;

final class LoggedEventCreator implements Parcelable.Creator<LoggedEvent> {
    @Override
    public LoggedEvent createFromParcel(Parcel parcel) {
        int end = ParcelReader.readObjectHeader(parcel);
        String name = null;
        EventParams params = null;
        String origin = null;
        long timestamp = 0;
        while (parcel.dataPosition() < end) {
            int header = ParcelReader.readHeader(parcel);
            switch (ParcelReader.getFieldId(header)) {
                case 2:
                    name = ParcelReader.createString(parcel, header);
                    break;
                case 3:
                    params = ParcelReader.createParcelable(parcel, header, EventParams.CREATOR);
                    break;
                case 4:
                    origin = ParcelReader.createString(parcel, header);
                    break;
                case 5:
                    timestamp = ParcelReader.readLong(parcel, header);
                    break;
                default:
                    ParcelReader.skipField(parcel, header);
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        return new LoggedEvent(name, params, origin, timestamp);
    }

    @Override
    public LoggedEvent[] newArray(int size) {
        return new LoggedEvent[size];
    }
}
