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
        String str = null;
        byte[] bArr = null;
        String str2 = null;
        int i = 0;
        while (parcel.dataPosition() < end) {
            int header = ParcelReader.readHeader(parcel);
            switch (ParcelReader.getFieldId(header)) {
                case 2:
                    i = ParcelReader.readInt(parcel, header);
                    break;
                case 3:
                    str = ParcelReader.createString(parcel, header);
                    break;
                case 4:
                    bArr = ParcelReader.createByteArray(parcel, header);
                    break;
                case 5:
                    str2 = ParcelReader.createString(parcel, header);
                    break;
                // Unknown field ids are skipped rather than rejected, so a parcel with extra
                // fields still decodes.
                default:
                    ParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        return new RecoveryCertPath(i, str, bArr, str2);
    }

    @Override
    public final Object[] newArray(int i) {
        return new RecoveryCertPath[i];
    }
}
