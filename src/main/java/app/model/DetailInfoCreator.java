/*
 * Rebuilds a DetailInfo constant from one int ordinal read from a Parcel, returning null when the
 * ordinal is outside the constants' range.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

final class DetailInfoCreator implements Parcelable.Creator {

    @Override
    public DetailInfo createFromParcel(Parcel source) {
        int ordinal = source.readInt();
        return ordinal >= 0 && ordinal < DetailInfo.values().length ? DetailInfo.values()[ordinal] : null;
    }

    @Override
    public DetailInfo[] newArray(int size) {
        return new DetailInfo[size];
    }
}
