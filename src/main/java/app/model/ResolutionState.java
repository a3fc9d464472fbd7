/*
 * Outcome of resolving an entry, sent through a Parcel as its ordinal.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

public enum ResolutionState implements Parcelable {
    RESOLVED_FOUND,
    RESOLVED_NOT_FOUND,
    NOT_RESOLVED;

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        out.writeInt(ordinal());
    }

    public static final Creator<ResolutionState> CREATOR = new Creator<ResolutionState>() {
        @Override
        public ResolutionState createFromParcel(Parcel parcel) {
            int ordinal = parcel.readInt();
            // An unknown ordinal, for example 3 or -1, decodes to null rather than throwing.
            return ordinal >= 0 && ordinal < values().length ? values()[ordinal] : null;
        }

        @Override
        public ResolutionState[] newArray(int size) {
            return new ResolutionState[size];
        }
    };
}
