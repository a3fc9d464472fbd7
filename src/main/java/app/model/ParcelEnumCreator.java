/*
 * Rebuilds a ParcelEnum from the ordinal read out of the parcel.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable.Creator;

final class ParcelEnumCreator implements Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int ordinal = parcel.readInt();
        // An out-of-range ordinal, such as -1, yields null instead of throwing an index error.
        if (ordinal < 0 || ordinal >= ParcelEnum.values().length) {
            return null;
        }
        return ParcelEnum.values()[ordinal];
    }

    @Override
    public final Object[] newArray(int i) {
        return new ParcelEnum[i];
    }
}
