package app.model;

import android.os.Parcel;
import android.os.Parcelable.Creator;

import com.google.android.gms.wearable.ConnectionConfiguration;

public final class ConfirmationNotAvailableException implements Creator {
    public ConfirmationNotAvailableException() {
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int readObjectEnd = ParcelReader.validateObjectHeader(parcel);
        int i = 0;
        com.google.android.gms.wearable.ConnectionConfiguration connectionConfiguration = null;
        while (parcel.dataPosition() < readObjectEnd) {
            int header = ParcelReader.readHeader(parcel);
            switch (ParcelReader.getFieldId(header)) {
                case 2:
                    i = ParcelReader.readInt(parcel, header);
                    break;
                case 3:
                    connectionConfiguration = ParcelReader.createParcelable(parcel, header, ConnectionConfiguration.CREATOR);
                    break;
                default:
                    ParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        ParcelReader.ensureAtEnd(parcel, readObjectEnd);
        return new NetworkSecurityPolicy(i, connectionConfiguration);
    }

    @Override
    public final Object[] newArray(int i) {
        return new NetworkSecurityPolicy[i];
    }
}
