package app;

import android.os.Parcel;
import android.os.Parcelable;

import app.model.ParcelReader;

final class NestedParcelCreator implements Parcelable.Creator<NestedParcel> {
    @Override
    public NestedParcel createFromParcel(Parcel parcel) {
        int end = ParcelReader.readObjectHeader(parcel);
        while (parcel.dataPosition() < end) {
            ParcelReader.skipField(parcel, ParcelReader.readHeader(parcel));
        }
        ParcelReader.ensureAtEnd(parcel, end);
        return new NestedParcel();
    }

    @Override
    public NestedParcel[] newArray(int size) {
        return new NestedParcel[size];
    }
}
