package app.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class EmptyParcelCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int size) {
        return new EmptyParcel[size];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // end bounds the loop, so fields of this object are consumed and nothing past it is read.
        int end = ParcelReader.readObjectHeader(parcel);

        // The object has no fields, so every field found is skipped
        while(parcel.dataPosition() < end) {
            int header = ParcelReader.readFieldHeader(parcel);
            // The field id is read but not used.
            ParcelReader.getFieldId(header);
            ParcelReader.skipField(parcel, header);
        }

        ParcelReader.checkEnd(parcel, end);
        return new EmptyParcel();
    }
}
