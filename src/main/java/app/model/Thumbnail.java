/*
 * Product kinds, each with a numeric value, parcelled by ordinal.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The kind of product a thumbnail stands for.
 */
public enum Thumbnail implements Parcelable {
    MORTGAGE(1),
    INSURANCE(2),
    /**
     * Integer.MIN_VALUE marks a kind the app cannot show.
     */
    NOT_SUPPORTED_BY_APP(Integer.MIN_VALUE);

    public final int value;

    Thumbnail(int value) {
        this.value = value;
    }

    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<Thumbnail> CREATOR = new ThumbnailCreator();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The ordinal is written, not value, so MORTGAGE travels as 0 although its value is 1.
        dest.writeInt(ordinal());
    }
}
