package app.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class RecoveryCertPathCreator
        implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Returns the offset where this object's fields end. The loop reads fields up to it, and
        // any field not present keeps its default of null or 0.
        int end = ParcelReader.validateObjectHeader(parcel);
        String type = null;
        byte[] data = null;
        String name = null;
        int version = 0;
        while (parcel.dataPosition() < end) {
            int header = ParcelReader.readHeader(parcel);
            switch (ParcelReader.getFieldId(header)) {
                case 2:
                    version = ParcelReader.readInt(parcel, header);
                    break;
                case 3:
                    type = ParcelReader.createString(parcel, header);
                    break;
                case 4:
                    data = ParcelReader.createByteArray(parcel, header);
                    break;
                case 5:
                    name = ParcelReader.createString(parcel, header);
                    break;
                // Unknown field ids are skipped rather than rejected, so a parcel with extra
                // fields still decodes.
                default:
                    ParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        return new RecoveryCertPath(version, type, data, name);
    }

    @Override
    public final Object[] newArray(int size) {
        return new RecoveryCertPath[size];
    }
}
