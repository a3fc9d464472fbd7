/*
 * Rebuilds a KeyStoreCertificateSource from a safe parcel: id 1 is the int type, id 2 the int
 * flags and id 3 a byte array, each read into a local before the constructor call.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/** Reads KeyStoreCertificateSource back field by field id; fields not in the parcel keep their defaults. */
final class NetworkSecurityConfig implements Parcelable.Creator<KeyStoreCertificateSource> {
    @Override
    public final KeyStoreCertificateSource createFromParcel(Parcel in) {
        int type = 0;
        int flags = 0;
        byte[] data = null;
        // Reads the object header and returns the position where this object's data ends, which
        // bounds the loop.
        int end = SafeParcelReader.validateObjectHeader(in);
        while (in.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(in);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    type = SafeParcelReader.readInt(in, header);
                    break;
                case 2:
                    flags = SafeParcelReader.readInt(in, header);
                    break;
                case 3:
                    data = SafeParcelReader.createByteArray(in, header);
                    break;
                default:
                    // Unknown ids are skipped by their stored length, so a parcel with extra
                    // fields still reads.
                    SafeParcelReader.skipUnknownField(in, header);
            }
        }
        // Fails unless the read position is exactly at that end.
        SafeParcelReader.ensureAtEnd(in, end);
        return new KeyStoreCertificateSource(type, flags, data);
    }

    @Override
    public final KeyStoreCertificateSource[] newArray(int size) {
        return new KeyStoreCertificateSource[size];
    }
}
