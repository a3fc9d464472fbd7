package app.model;

import android.os.Parcel;
import android.os.Parcelable;

/** Reads ConfigSource back field by field id; fields not in the parcel keep their defaults. */
final class CertificatesEntryRef implements Parcelable.Creator<ConfigSource> {
    @Override
    public final ConfigSource createFromParcel(Parcel in) {
        String name = null;
        String category = null;
        long time = 0;
        int end = ParcelReader.readObjectHeader(in);
        while (in.dataPosition() < end) {
            int header = ParcelReader.readHeader(in);
            switch (ParcelReader.getFieldId(header)) {
                case 2:
                    name = ParcelReader.createString(in, header);
                    break;
                case 3:
                    category = ParcelReader.createString(in, header);
                    break;
                case 4:
                    time = ParcelReader.readLong(in, header);
                    break;
                default:
                    ParcelReader.skipField(in, header);
            }
        }
        ParcelReader.ensureAtEnd(in, end);
        return new ConfigSource(name, category, time);
    }

    @Override
    public final ConfigSource[] newArray(int size) {
        return new ConfigSource[size];
    }
}
