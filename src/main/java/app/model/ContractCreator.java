package app.model;

import android.os.Parcel;
import android.os.Parcelable.Creator;

public final class ContractCreator implements Creator<VersionContract> {
    public final VersionContract createFromParcel(Parcel parcel) {
        int validateObjectHeader = ParcelReader.readObjectHeader(parcel);
        int i = 0;
        // Only field 2 is kept, and any other id is skipped. If field 2 is absent the version is
        // 0. If it repeats, the last value wins.
        while (parcel.dataPosition() < validateObjectHeader) {
            int safeReadFullList = ParcelReader.readFieldHeader(parcel);
            if (ParcelReader.getFieldId(safeReadFullList) != 2) {
                ParcelReader.skipUnknownField(parcel, safeReadFullList);
            } else {
                i = ParcelReader.readInt(parcel, safeReadFullList);
            }
        }
        ParcelReader.ensureAtEnd(parcel, validateObjectHeader);
        return new VersionContract(i);
    }

    public final VersionContract[] newArray(int i) {
        return new VersionContract[i];
    }
}
