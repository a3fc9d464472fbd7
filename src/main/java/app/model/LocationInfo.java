/*
 * An enum of period lengths that parcels itself by ordinal. Each constant holds an int value, and
 * a separate creator class reads it back.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The length of a period.
 */
public enum LocationInfo implements Parcelable {
    DAY(1),
    MONTH(2),
    NOT_SUPPORTED_BY_APP(Integer.MIN_VALUE);

    public final int value;

    LocationInfo(int value) {
        this.value = value;
    }

    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<LocationInfo> CREATOR = new TrackTypeCreator();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The ordinal is written, not value, so DAY writes 0 and MONTH writes 1.
        dest.writeInt(ordinal());
    }
}
