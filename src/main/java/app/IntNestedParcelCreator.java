package app;

import android.os.Parcel;
import android.os.Parcelable;

import app.model.ParcelReader;

final class IntNestedParcelCreator implements Parcelable.Creator<IntNestedParcel> {
    @Override
    public IntNestedParcel createFromParcel(Parcel parcel) {
        int end = ParcelReader.readObjectHeader(parcel);
        int intValue = 0;
        NestedParcel nested = null;
        while (parcel.dataPosition() < end) {
            int header = ParcelReader.readHeader(parcel);
            switch (ParcelReader.getFieldId(header)) {
                case 2:
                    intValue = ParcelReader.readInt(parcel, header);
                    break;
                case 3:
                    nested = ParcelReader.createParcelable(parcel, header, NestedParcel.CREATOR);
                    break;
                default:
                    ParcelReader.skipField(parcel, header);
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        return new IntNestedParcel(intValue, nested);
    }

    @Override
    public IntNestedParcel[] newArray(int size) {
        return new IntNestedParcel[size];
    }
}
