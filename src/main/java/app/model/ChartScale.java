/*
 * A Parcel creator for ApplicationType that reads an int ordinal and returns the matching
 * constant, or null when the ordinal is outside 0 to values().length - 1; for example, -1 gives
 * null.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

final class ChartScale implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel source) {
        int ordinal = source.readInt();
        return ordinal >= 0 && ordinal < ApplicationType.values().length ? ApplicationType.values()[ordinal] : null;
    }

    @Override
    public final Object[] newArray(int size) {
        return new ApplicationType[size];
    }
}
