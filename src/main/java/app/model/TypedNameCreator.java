package app.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Reads a TypedName with an int under id 2 and a string under id 3.
 */
public final class TypedNameCreator implements Parcelable.Creator<TypedName> {
    @Override
    public final TypedName createFromParcel(Parcel parcel) {
        int end = ParcelReader.readObjectEnd(parcel);
        int type = 0;
        String name = null;
        while (parcel.dataPosition() < end) {
            int header = ParcelReader.readHeader(parcel);
            switch (ParcelReader.getFieldId(header)) {
                case 2:
                    type = ParcelReader.readInt(parcel, header);
                    break;
                case 3:
                    name = ParcelReader.createString(parcel, header);
                    break;
                default:
                    ParcelReader.skipField(parcel, header);
                    break;
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        return new TypedName(type, name);
    }

    @Override
    public final TypedName[] newArray(int size) {
        return new TypedName[size];
    }
}
