/*
 * Enumerates consent states, each with an int value, and passes them through a Parcel by ordinal
 * rather than by value.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

public enum ConsentStatus implements Parcelable {

    UNKNOWN              (0),
    ACCEPTED             (1),
    REJECTED             (2),
    NOT_SUPPORTED_BY_APP (Integer.MIN_VALUE);

    public final int value;

    private ConsentStatus(int value) {
        this.value = value;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // The ordinal is written, not value, so NOT_SUPPORTED_BY_APP travels as 3, not
        // Integer.MIN_VALUE.
        dest.writeInt(ordinal());
    }

    public static final Creator<ConsentStatus> CREATOR = new Creator<ConsentStatus>() {
        @Override
        public ConsentStatus createFromParcel(Parcel in) {
            int oridnal = in.readInt();
            // An ordinal outside 0 to 3 gives null instead of an exception.
            return oridnal >= 0 && oridnal < values().length ? values()[oridnal] : null;
        }

        @Override
        public ConsentStatus[] newArray(int size) {
            return new ConsentStatus[size];
        }
    };
}
