package app.model;

import android.os.Parcel;
import android.os.Parcelable;

/** Reads GeofenceHardwareService back field by field id; fields not in the parcel keep their defaults. */
final class MemoryRegion implements Parcelable.Creator<GeofenceHardwareService> {
    @Override
    public final GeofenceHardwareService createFromParcel(Parcel in) {
        int versionCode = 0;
        int flags = 0;
        int read = 0;
        int write = 0;
        float scale = 0;
        int end = ParcelReader.readObjectHeader(in);
        while (in.dataPosition() < end) {
            int header = ParcelReader.readHeader(in);
            switch (ParcelReader.getFieldId(header)) {
                case 2:
                    versionCode = ParcelReader.readInt(in, header);
                    break;
                case 3:
                    flags = ParcelReader.readInt(in, header);
                    break;
                case 4:
                    read = ParcelReader.readInt(in, header);
                    break;
                case 5:
                    write = ParcelReader.readInt(in, header);
                    break;
                case 6:
                    scale = ParcelReader.readFloat(in, header);
                    break;
                default:
                    ParcelReader.skipField(in, header);
            }
        }
        ParcelReader.ensureAtEnd(in, end);
        return new GeofenceHardwareService(versionCode, flags, read, write, scale);
    }

    @Override
    public final GeofenceHardwareService[] newArray(int size) {
        return new GeofenceHardwareService[size];
    }
}
