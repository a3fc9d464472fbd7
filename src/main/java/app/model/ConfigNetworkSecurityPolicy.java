package app.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class ConfigNetworkSecurityPolicy implements Parcelable.Creator {
    public ConfigNetworkSecurityPolicy() {

    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int readObjectEnd = ParcelReader.validateObjectHeader(parcel);
        int i = 0;
        String str = null;
        while (parcel.dataPosition() < readObjectEnd) {
            int header = ParcelReader.readHeader(parcel);
            switch (ParcelReader.getFieldId(header)) {
                case 2:
                    i = ParcelReader.readInt(parcel, header);
                    break;
                case 3:
                    str = ParcelReader.createString(parcel, header);
                    break;
                default:
                    ParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        ParcelReader.ensureAtEnd(parcel, readObjectEnd);
        return new CertificateSource(i, str);
    }

    @Override
    public final Object[] newArray(int i) {
        return new CertificateSource[i];
    }
}
