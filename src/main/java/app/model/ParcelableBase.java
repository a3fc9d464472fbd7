package app.model;

import android.os.Parcelable;

/**
 * A Parcelable that has no parcel contents of its own to describe.
 */
public abstract class ParcelableBase implements Parcelable {

    @Override
    public int describeContents() {
        return 0;
    }
}
