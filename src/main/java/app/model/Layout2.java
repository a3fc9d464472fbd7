/*
 * Constants carry a number in value, but parcels carry the ordinal. For example, DEFAULT is
 * written as 0 although its value is 1, so reordering the constants changes decoding.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

public enum Layout2 implements Parcelable {
    DEFAULT(1),
    NOT_SUPPORTED_BY_APP(Integer.MIN_VALUE);

    public final int value;

    Layout2(int value) {
        this.value = value;
    }

    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<Layout2> CREATOR = new Layout2Creator();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(ordinal());
    }
}
