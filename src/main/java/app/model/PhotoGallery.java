/*
 * Parcels the three constants by ordinal rather than by value.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

public enum PhotoGallery implements Parcelable {
    DEBIT(1),
    CREDIT(2),
    NOT_SUPPORTED_BY_APP(Integer.MIN_VALUE);

    public final int value;

    PhotoGallery(int value) {
        this.value = value;
    }

    public static final Parcelable.Creator<PhotoGallery> CREATOR = new Parcelable.Creator<PhotoGallery>() {
        @Override
        public PhotoGallery createFromParcel(Parcel in) {
            int ordinal = in.readInt();
            // CREDIT is written as ordinal 1 and read back as values()[1]. An out-of-range number
            // gives null rather than an exception.
            return ordinal >= 0 && ordinal < values().length ? values()[ordinal] : null;
        }

        @Override
        public PhotoGallery[] newArray(int size) {
            return new PhotoGallery[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(ordinal());
    }
}
