package app.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A parcel object without fields.
 */
public final class EmptyParcel extends ParcelableBase {
    public static final Parcelable.Creator<EmptyParcel> CREATOR = new EmptyParcelCreator();

    public EmptyParcel() {
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = ParcelWriter.beginObject(parcel);
        ParcelWriter.finishObject(parcel, start);
    }
}
