/*
 * Enumerates approval states, each with an int code in value, and passes them through Android
 * parcels by ordinal position.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

public enum ApprovalState implements Parcelable {

    NOT_KNOWN(-1),
    ACTIVE(0),
    REFUSED_BY_CLIENT(1),
    REFUSED_BY_SAS(2),
    NOT_ON_WHITELIST(3),
    NOT_REFUSABLE(4),
    NOT_SUPPORTED_BY_APP(Integer.MIN_VALUE);

    private ApprovalState(int value) {
        this.value = value;
    }

    public final int value;

    /**
     * Parcelable implementation
     */

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // The ordinal is written, not value, so NOT_KNOWN goes as 0 and NOT_SUPPORTED_BY_APP as 6,
        // and reordering the constants changes the parcel form.
        dest.writeInt(ordinal());
    }

    public static final Creator<ApprovalState> CREATOR = new Creator() {
        @Override
        public ApprovalState createFromParcel(Parcel in) {
            int ordinal = in.readInt();
            // An ordinal outside 0 to 6 yields null instead of an exception.
            if (ordinal < 0 || ordinal >= values().length) {
                return null;
            }
            return values()[ordinal];
        }

        @Override
        public ApprovalState[] newArray(int size) {
            return new ApprovalState[size];
        }
    };
}
