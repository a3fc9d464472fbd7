/*
 * Maps an int read from a Parcel to the LocationInfo constant at that ordinal, returning null when
 * the int lies outside the range of values().
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

final class TrackTypeCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel in) {
        int flag = in.readInt();
        if (flag >= 0 && flag < LocationInfo.values().length) {
            return LocationInfo.values()[flag];
        }
        return null;
    }

    @Override
    public final Object[] newArray(int size) {
        return new LocationInfo[size];
    }
}
