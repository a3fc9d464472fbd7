/*
 * A Parcel creator for ApplicantType that reads an int ordinal and returns that constant, or null
 * if the ordinal is negative or not below values().length.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

final class KeyGenerator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel source) {
        int ordinal = source.readInt();
        return ordinal >= 0 && ordinal < ApplicantType.values().length ? ApplicantType.values()[ordinal] : null;
    }

    @Override
    public final Object[] newArray(int size) {
        return new ApplicantType[size];
    }
}
