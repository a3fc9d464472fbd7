package app.model;

import com.google.android.gms.wearable.ConnectionConfiguration;
import android.os.Parcel;
import android.os.Parcelable;

final class ConnectionParcelCreator implements Parcelable.Creator<ConnectionParcel> {
    @Override
    public ConnectionParcel createFromParcel(Parcel parcel) {
        int end = ParcelReader.readObjectHeader(parcel);
        int status = 0;
        ConnectionConfiguration config = null;
        while (parcel.dataPosition() < end) {
            int header = ParcelReader.readHeader(parcel);
            switch (ParcelReader.getFieldId(header)) {
                case 2:
                    status = ParcelReader.readInt(parcel, header);
                    break;
                case 3:
                    config = ParcelReader.createParcelable(parcel, header, ConnectionConfiguration.CREATOR);
                    break;
                default:
                    ParcelReader.skipField(parcel, header);
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        return new ConnectionParcel(status, config);
    }

    @Override
    public ConnectionParcel[] newArray(int size) {
        return new ConnectionParcel[size];
    }
}
