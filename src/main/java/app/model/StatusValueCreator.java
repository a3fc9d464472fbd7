package app.model;

import android.os.Parcel;
import android.os.Parcelable;

final class StatusValueCreator implements Parcelable.Creator<StatusValue> {
    @Override
    public StatusValue createFromParcel(Parcel parcel) {
        int end = ParcelReader.readObjectHeader(parcel);
        while (parcel.dataPosition() < end) {
            ParcelReader.skipField(parcel, ParcelReader.readHeader(parcel));
        }
        ParcelReader.ensureAtEnd(parcel, end);
        return new StatusValue();
    }

    @Override
    public StatusValue[] newArray(int size) {
        return new StatusValue[size];
    }
}
