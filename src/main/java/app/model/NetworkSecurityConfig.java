package app.model;

import android.os.Parcel;
import android.os.Parcelable;

/** Reads KeyStoreCertificateSource back field by field id; fields not in the parcel keep their defaults. */
final class NetworkSecurityConfig implements Parcelable.Creator<KeyStoreCertificateSource> {
    @Override
    public final KeyStoreCertificateSource createFromParcel(Parcel in) {
        int type = 0;
        int flags = 0;
        byte[] data = null;
        int end = ParcelReader.readObjectHeader(in);
        while (in.dataPosition() < end) {
            int header = ParcelReader.readHeader(in);
            switch (ParcelReader.getFieldId(header)) {
                case 1:
                    type = ParcelReader.readInt(in, header);
                    break;
                case 2:
                    flags = ParcelReader.readInt(in, header);
                    break;
                case 3:
                    data = ParcelReader.createByteArray(in, header);
                    break;
                default:
                    ParcelReader.skipField(in, header);
            }
        }
        ParcelReader.ensureAtEnd(in, end);
        return new KeyStoreCertificateSource(type, flags, data);
    }

    @Override
    public final KeyStoreCertificateSource[] newArray(int size) {
        return new KeyStoreCertificateSource[size];
    }
}
