/*
 * Rebuilds an AccountGroupType from the ordinal int in a parcel. It returns null when the ordinal
 * is negative or not below values().length, and newArray supplies typed arrays to the parcel
 * framework.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

final class AccountGroupTypeCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel source) {
        int ordinal = source.readInt();
        if ((ordinal < 0) || (ordinal >= AccountGroupType.values().length)) {
            return null;
        } else {
            return AccountGroupType.values()[ordinal];
        }
    }

    @Override
    public final Object[] newArray(int size) {
        return new AccountGroupType[size];
    }
}
