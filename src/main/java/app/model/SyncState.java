package app.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Whether the server's copy of a list was in sync when it was sent; travels as its ordinal.
 */
public enum SyncState implements Parcelable {
    IN_SYNC,
    OUT_OF_SYNC;

    public static final Parcelable.Creator<SyncState> CREATOR = new Parcelable.Creator<SyncState>() {
        @Override
        public SyncState createFromParcel(Parcel parcel) {
            int value = parcel.readInt();
            return value < 0 || value >= values().length ? null : values()[value];
        }

        @Override
        public SyncState[] newArray(int size) {
            return new SyncState[size];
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
