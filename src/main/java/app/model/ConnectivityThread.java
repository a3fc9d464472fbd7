package app.model;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable.Creator;

public final class ConnectivityThread implements Creator {
    public ConnectivityThread() {
    }

    @Override
    public final Object[] newArray(int i) {
        return new ConnectivityManager[i];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        Bundle bundle = null;
        int readObjectEnd = ParcelReader.validateObjectHeader(parcel);
        while (parcel.dataPosition() < readObjectEnd) {
            int header = ParcelReader.readHeader(parcel);
            switch (ParcelReader.getFieldId(header)) {
                case 2:
                    bundle = ParcelReader.createBundle(parcel, header);
                    break;
                default:
                    ParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        ParcelReader.ensureAtEnd(parcel, readObjectEnd);
        return new ConnectivityManager(bundle);
    }
}
