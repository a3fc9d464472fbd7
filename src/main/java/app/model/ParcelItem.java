package app.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An item of a service request; it carries no fields of its own.
 */
public final class ParcelItem extends ParcelableBase {
    public static final Parcelable.Creator<ParcelItem> CREATOR = new ParcelItemCreator();

    public ParcelItem() {
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = ParcelWriter.beginObject(parcel);
        ParcelWriter.finishObject(parcel, start);
    }
}
