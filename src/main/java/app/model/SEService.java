package app.model;

import android.os.Parcel;
import android.os.Parcelable;

final class SEService implements Parcelable.Creator<Session> {
    @Override
    public Session createFromParcel(Parcel parcel) {
        int end = ParcelReader.readObjectHeader(parcel);
        int code = 0;
        String label = null;
        while (parcel.dataPosition() < end) {
            int header = ParcelReader.readHeader(parcel);
            switch (ParcelReader.getFieldId(header)) {
                case 2:
                    code = ParcelReader.readInt(parcel, header);
                    break;
                case 3:
                    label = ParcelReader.createString(parcel, header);
                    break;
                default:
                    ParcelReader.skipField(parcel, header);
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        return new Session(code, label);
    }

    @Override
    public Session[] newArray(int size) {
        return new Session[size];
    }
}
