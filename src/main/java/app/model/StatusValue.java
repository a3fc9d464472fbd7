package app.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The value part of a triggered event record.
 */
public final class StatusValue extends ParcelableBase {
    public static final Parcelable.Creator<StatusValue> CREATOR = new StatusValueCreator();

    public StatusValue() {
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = ParcelWriter.beginObject(parcel);
        ParcelWriter.finishObject(parcel, start);
    }
}
