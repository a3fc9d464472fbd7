/*
 * Lists payment types, each with an int value, and parcels each constant by its ordinal. CREATOR
 * turns the ordinal back through values() and gives null for an ordinal out of range.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

public enum PaymentType implements Parcelable {
    REGULAR(0),
    ACCEPTGIRO(13),
    NOT_SUPPORTED_BY_APP(Integer.MIN_VALUE);

    public final int value;

    PaymentType(int value) {
        this.value = value;
    }

/*
 * parcelable stuff
 */

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // The ordinal is written, not value: ACCEPTGIRO has value 13 but goes into the parcel as
        // 1, and CREATOR maps 1 back to ACCEPTGIRO.
        dest.writeInt(ordinal());
    }

    public final static Parcelable.Creator<PaymentType> CREATOR = new Parcelable.Creator<PaymentType>() {
        @Override
        public final PaymentType createFromParcel(Parcel source) {
            int ordinal = source.readInt();
            if ((ordinal < 0) || (ordinal >= values().length)) {
                return null;
            } else {
                return values()[ordinal];
            }
        }

        @Override
        public final PaymentType[] newArray(int size) {
            return new PaymentType[size];
        }
    };
}
