package app;

import android.os.Parcel;
import android.os.Parcelable;

import app.model.ParcelReader;

final class IntPairParcelCreator implements Parcelable.Creator<IntPairParcel> {
    @Override
    public IntPairParcel createFromParcel(Parcel parcel) {
        int end = ParcelReader.readObjectHeader(parcel);
        int first = 0;
        int second = 0;
        while (parcel.dataPosition() < end) {
            int header = ParcelReader.readHeader(parcel);
            switch (ParcelReader.getFieldId(header)) {
                case 2:
                    first = ParcelReader.readInt(parcel, header);
                    break;
                case 3:
                    second = ParcelReader.readInt(parcel, header);
                    break;
                default:
                    ParcelReader.skipField(parcel, header);
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        return new IntPairParcel(first, second);
    }

    @Override
    public IntPairParcel[] newArray(int size) {
        return new IntPairParcel[size];
    }
}
