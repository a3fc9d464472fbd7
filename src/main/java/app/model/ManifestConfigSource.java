package app.model;

import android.os.Parcel;
import android.os.Parcelable;

/** Reads KeyStoreConfigSource back field by field id; fields not in the parcel keep their defaults. */
final class ManifestConfigSource implements Parcelable.Creator<KeyStoreConfigSource> {
    @Override
    public final KeyStoreConfigSource createFromParcel(Parcel in) {
        int type = 0;
        int end = ParcelReader.readObjectHeader(in);
        while (in.dataPosition() < end) {
            int header = ParcelReader.readHeader(in);
            switch (ParcelReader.getFieldId(header)) {
                case 2:
                    type = ParcelReader.readInt(in, header);
                    break;
                default:
                    ParcelReader.skipField(in, header);
            }
        }
        ParcelReader.ensureAtEnd(in, end);
        return new KeyStoreConfigSource(type);
    }

    @Override
    public final KeyStoreConfigSource[] newArray(int size) {
        return new KeyStoreConfigSource[size];
    }
}
