package app.model;

import android.os.Parcel;
import android.os.Parcelable.Creator;

public final class ContractCreator implements Creator<VersionContract> {
    public final VersionContract createFromParcel(Parcel parcel) {
        int validateObjectHeader = ParcelHelper.readHeader(parcel);
        int i = 0;
        // Only field 2 is kept, and any other id is skipped. If field 2 is absent the version is
        // 0. If it repeats, the last value wins.
        while (parcel.dataPosition() < validateObjectHeader) {
            int safeReadFullList = ParcelHelper.readFieldHeader(parcel);
            if (ParcelHelper.getFieldId(safeReadFullList) != 2) {
                ParcelHelper.skipUnknownField(parcel, safeReadFullList);
            } else {
                i = ParcelHelper.readInt(parcel, safeReadFullList);
            }
        }
        ParcelHelper.finishHeader(parcel, validateObjectHeader);
        return new VersionContract(i);
    }

    public final VersionContract[] newArray(int i) {
        return new VersionContract[i];
    }
}
