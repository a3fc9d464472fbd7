/*
 * Rebuilds a RecoveryCertPath from a SafeParcel-encoded Parcel. Each tagged field is read into a
 * local in whatever order it appears, and unknown ids are skipped. The values are then passed to
 * the constructor as version, type, data and name.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class RecoveryCertPathCreator
        implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Gets the payload end offset, and the loop below stops when dataPosition reaches it.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String type = null;
        byte[] data = null;
        String name = null;
        // If field 2 is absent, version stays 0 and the other fields stay null.
        int version = 0;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 2:
                    version = SafeParcelReader.readInt(parcel, header);
                    break;
                case 3:
                    type = SafeParcelReader.createString(parcel, header);
                    break;
                case 4:
                    // Field 4 is read as a raw byte array, with no further parsing here.
                    data = SafeParcelReader.createByteArray(parcel, header);
                    break;
                case 5:
                    name = SafeParcelReader.createString(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Throws if the last field ran past the declared end offset.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new RecoveryCertPath(version, type, data, name);
    }

    @Override
    public final Object[] newArray(int size) {
        // Array factory required by Parcelable.Creator for typed array unparceling.
        return new RecoveryCertPath[size];
    }
}
