/*
 * Carries one Parcelable value together with two byte arrays through a Parcel. writeToParcel and
 * the private constructor both use the same order: value, then first array, then second array.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableWrapper<T extends Parcelable> implements Parcelable {

    public static final Parcelable.Creator<ParcelableWrapper> CREATOR = new Parcelable.Creator<ParcelableWrapper>() {
        public ParcelableWrapper createFromParcel(Parcel p) {
            return new ParcelableWrapper(p);
        }

        public ParcelableWrapper[] newArray(int size) {
            return new ParcelableWrapper[size];
        }
    };

    public T value;
    byte[] firstBytes;
    byte[] secondBytes;

    public ParcelableWrapper(T value, byte[] firstBytes, byte[] secondBytes) {
        this.value = value;
        this.firstBytes = firstBytes;
        this.secondBytes = secondBytes;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // Unlike the byte arrays, the value passes the caller's flags on.
        parcel.writeParcelable(value, i);
        parcel.writeByteArray(firstBytes);
        parcel.writeByteArray(secondBytes);
    }

    private ParcelableWrapper(Parcel p) {
        value = p.readParcelable(getClass().getClassLoader());
        // createByteArray gives back null for an array that was written as null, so null arrays
        // come back as null.
        firstBytes = p.createByteArray();
        secondBytes = p.createByteArray();
    }
}
