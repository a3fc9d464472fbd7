package app.model;

import android.os.Parcel;
import android.os.Parcelable;

/** Reads BlobBackupHelper back field by field id; fields not in the parcel keep their defaults. */
final class SliceManager implements Parcelable.Creator<BlobBackupHelper> {
    @Override
    public final BlobBackupHelper createFromParcel(Parcel in) {
        int version = 0;
        boolean enabled = false;
        boolean sticky = false;
        int mode = 0;
        int size = 0;
        int end = ParcelReader.readObjectHeader(in);
        while (in.dataPosition() < end) {
            int header = ParcelReader.readHeader(in);
            switch (ParcelReader.getFieldId(header)) {
                case 1:
                    version = ParcelReader.readInt(in, header);
                    break;
                case 2:
                    enabled = ParcelReader.readBoolean(in, header);
                    break;
                case 3:
                    sticky = ParcelReader.readBoolean(in, header);
                    break;
                case 4:
                    mode = ParcelReader.readInt(in, header);
                    break;
                case 5:
                    size = ParcelReader.readInt(in, header);
                    break;
                default:
                    ParcelReader.skipField(in, header);
            }
        }
        ParcelReader.ensureAtEnd(in, end);
        return new BlobBackupHelper(version, enabled, sticky, mode, size);
    }

    @Override
    public final BlobBackupHelper[] newArray(int size) {
        return new BlobBackupHelper[size];
    }
}
