/*
 * Rebuilds a VersionContract from a safe-parcel block, taking the int in field 2 as its version
 * and skipping every other field.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable.Creator;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ContractCreator implements Creator<VersionContract> {
    public final VersionContract createFromParcel(Parcel parcel) {
        int validateObjectHeader = SafeParcelReader.validateObjectHeader(parcel);
        int i = 0;
        while (parcel.dataPosition() < validateObjectHeader) {
            int safeReadFullList = SafeParcelReader.readHeader(parcel);
            // Field 2 matches what VersionContract.writeToParcel writes. If it is absent the
            // version stays 0, and if it repeats the last value wins.
            if (SafeParcelReader.getFieldId(safeReadFullList) != 2) {
                SafeParcelReader.skipUnknownField(parcel, safeReadFullList);
            } else {
                i = SafeParcelReader.readInt(parcel, safeReadFullList);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader);
        return new VersionContract(i);
    }

    public final VersionContract[] newArray(int i) {
        return new VersionContract[i];
    }
}
