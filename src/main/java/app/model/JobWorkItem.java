package app.model;

import android.os.Parcel;
import android.os.Parcelable;

/** Reads ActivityRelaunchItem back field by field id; fields not in the parcel keep their defaults. */
final class JobWorkItem implements Parcelable.Creator<ActivityRelaunchItem> {
    @Override
    public final ActivityRelaunchItem createFromParcel(Parcel in) {
        int reason = 0;
        int count = 0;
        int status = 0;
        long startTime = 0;
        long endTime = 0;
        int end = ParcelReader.readObjectHeader(in);
        while (in.dataPosition() < end) {
            int header = ParcelReader.readHeader(in);
            switch (ParcelReader.getFieldId(header)) {
                case 1:
                    reason = ParcelReader.readInt(in, header);
                    break;
                case 2:
                    count = ParcelReader.readInt(in, header);
                    break;
                case 3:
                    status = ParcelReader.readInt(in, header);
                    break;
                case 4:
                    startTime = ParcelReader.readLong(in, header);
                    break;
                case 5:
                    endTime = ParcelReader.readLong(in, header);
                    break;
                default:
                    ParcelReader.skipField(in, header);
            }
        }
        ParcelReader.ensureAtEnd(in, end);
        return new ActivityRelaunchItem(reason, count, status, startTime, endTime);
    }

    @Override
    public final ActivityRelaunchItem[] newArray(int size) {
        return new ActivityRelaunchItem[size];
    }
}
