package app.model;

import android.os.Parcel;
import android.os.Parcelable;

/** Reads a CallLog back from the ids its writeToParcel gives. */
public final class Browser implements Parcelable.Creator<CallLog> {
    @Override
    public final CallLog[] newArray(int i) {
        return new CallLog[i];
    }

    @Override
    public final CallLog createFromParcel(Parcel parcel) {
        int end = ParcelReader.validateObjectHeader(parcel);
        String token = null;
        String nodeId = null;
        String path = null;
        while (parcel.dataPosition() < end) {
            int header = ParcelReader.readHeader(parcel);
            switch (ParcelReader.getFieldId(header)) {
                case 2:
                    token = ParcelReader.createString(parcel, header);
                    break;
                case 3:
                    nodeId = ParcelReader.createString(parcel, header);
                    break;
                case 4:
                    path = ParcelReader.createString(parcel, header);
                    break;
                default:
                    ParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        return new CallLog(token, nodeId, path);
    }
}
